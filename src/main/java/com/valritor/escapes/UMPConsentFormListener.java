package com.valritor.escapes;

/**
 * Gets the result of the consent form, true when consent was granted.
 */
interface UMPConsentFormListener  {
    void onUMPConsentFormResult(boolean result);
}
