package com.google.android.gms.ads.formats;

import java.util.List;

/*
 * Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: the display fields of a loaded native
 * ad. The stand-in AdLoader never loads one.
 */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract String getBody();

    public abstract NativeAd.Image getIcon();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
