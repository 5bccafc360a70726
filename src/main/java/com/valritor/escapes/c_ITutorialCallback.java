package com.valritor.escapes;

/**
 * Receiver that c_TutorialLayer keeps; nothing calls it yet.
 */
interface c_ITutorialCallback{
}
