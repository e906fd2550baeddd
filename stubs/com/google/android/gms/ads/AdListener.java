package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the ads SDK is served by no registry here):
 * the callbacks an ad load reports; each does nothing unless a subclass overrides it.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
