/*
 * Wraps a Google UnifiedNativeAd and reads its headline, images, body, icon, advertiser, star
 * rating and store into fields once, at construction. Later changes to the ad do not reach these
 * fields.
 */
package com.zomato.ui.lib.data.ads

import com.google.android.gms.ads.formats.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import java.io.Serializable

class ZUnifiedNativeAd(unifiedAd: UnifiedNativeAd) : Serializable {

    private val unifiedNativeAd: UnifiedNativeAd = unifiedAd

    val headline: String? = unifiedNativeAd.headline

    val images: List<NativeAd.Image>? = unifiedNativeAd.images

    val body: String? = unifiedNativeAd.body

    val icon: NativeAd.Image? = unifiedNativeAd.icon

    val advertiser: String? = unifiedNativeAd.advertiser

    val starRating: Double? = unifiedNativeAd.starRating

    val store: String? = unifiedNativeAd.store

    /**
     * Returns the wrapped SDK object typed as Any, so callers must cast it back to
     * UnifiedNativeAd.
     */
    fun getAdObject(): Any {
        return unifiedNativeAd
    }
}
