/*
 * Reward-ad listener whose methods do nothing until a subclass overrides them.
 */
package com.valritor.escapes;

class RewardedAdCallback
{
    public void onRewarded(String type, int amount){}
    public void onClosed()
    {}
}
