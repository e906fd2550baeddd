/*
 * Collects ad payloads from snippet list responses and requests AdMob native ads for them.
 * getAdDataRvItem and isAdDataApplicable apply the same filter, so a true result from
 * isAdDataApplicable means getAdDataRvItem will return a non-empty list. loadAdMobAd builds an
 * AdLoader that hands each delivered native ad, wrapped in ZUnifiedNativeAd, to an AdDataPopulated
 * callback. It also attaches a listener that forwards SDK lifecycle events to an
 * AdDataActionCallback along with the ad's tracking holder.
 */
package com.zomato.ui.lib.data.ads.admob

import android.content.Context
import app.ui.snippet.contract.AdDataHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.zomato.ui.lib.data.ads.AdData
import com.zomato.ui.lib.data.ads.AdDataRVItem
import com.zomato.ui.lib.data.ads.ZUnifiedNativeAd
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetConfig
import f.b.b.a.tracking.TrackingHolder

object AdMobUtil {
    /**
     * Keeps only list items that are AdDataHolders with a non-null adData.data, in list order, and
     * a null itemList gives an empty list. For example, items [holder with data, plain snippet,
     * holder whose adData.data is null] yield a one-element list.
     */
    fun getAdDataRvItem(
        snippetResponseData: SnippetItemListResponse<*>,
        snippetType: String?, snippetConfig: SnippetConfig? = null
    ): AdDataRVItem {
        val adDataList = ArrayList<AdData>()
        snippetResponseData.itemList?.let { itemList ->
            for (item in itemList) {
                val data = (item as? AdDataHolder)?.adData
                data?.let { adData ->
                    adData.data?.let {
                        adDataList.add(adData)
                    }
                }
            }
        }
        return AdDataRVItem(snippetType, adDataList, snippetConfig)
    }

    private fun getAdViewListener(
        adDataActionCallback: AdDataActionCallback?, trackingDataProvider: TrackingHolder?
    ): AdListener {
        // Each override reports to the optional callback first and then calls super; load success
        // and failure both go to onAdFetched, told apart by the boolean.
        return object : AdListener() {
            override fun onAdClicked() {
                adDataActionCallback?.onAdClicked(trackingDataProvider);
                super.onAdClicked()
            }

            override fun onAdClosed() {
                adDataActionCallback?.onAdClosed(trackingDataProvider);
                super.onAdClosed()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                adDataActionCallback?.onAdFetched(false, trackingDataProvider)
                super.onAdFailedToLoad(errorCode)
            }

            override fun onAdImpression() {
                adDataActionCallback?.onAdImpression(trackingDataProvider);
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                adDataActionCallback?.onAdFetched(true, trackingDataProvider)
                super.onAdLoaded()
            }

            override fun onAdOpened() {
                adDataActionCallback?.onAdOpened(trackingDataProvider);
                super.onAdOpened()
            }
        }
    }

    private fun getNewAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Returns true at the first item that would pass getAdDataRvItem's filter; anything that is
     * not a SnippetItemListResponse, or has a null list, gives false.
     */
    fun isAdDataApplicable(`object`: Any?): Boolean {
        (`object` as? SnippetItemListResponse<*>)?.itemList?.let {
            for (item in it) {
                val adData = (item as? AdDataHolder)?.adData
                if (adData?.data != null) {
                    return true
                }
            }
        }
        return false
    }

    fun loadAdMobAd(
        context: Context,
        data: AdData?,
        adDataActionCallback: AdDataActionCallback,
        count: Int,
        adDataPopulatedCallback: AdDataPopulated
    ) {
        val builder = AdLoader.Builder(context, (data?.data as? GoogleAdMobData)?.adId ?: "")
        // The AdData itself is passed as the tracking holder, so each listener event carries this
        // ad's tracking data.
        val adViewListener = getAdViewListener(adDataActionCallback, data)
        builder.forUnifiedNativeAd {
            adDataPopulatedCallback.populateUnifiedNativeAdView(
                ZUnifiedNativeAd(
                    it
                )
            )
        }
        builder.withAdListener(adViewListener)
        val adLoader = builder.build()
        // A count of 1 makes a single request and 2 to 5 ask for that many ads in one request; any
        // other count builds the loader but requests nothing.
        if (count == 1) {
            adLoader.loadAd(getNewAdRequest())
        } else if (count in 2..5) {
            adLoader.loadAds(getNewAdRequest(), count)
        }
    }

    /**
     * Called once for each native ad the loader delivers, so a count above 1 can call it several
     * times.
     */
    interface AdDataPopulated {
        fun populateUnifiedNativeAdView(unifiedNativeAd: ZUnifiedNativeAd)

    }

    interface AdDataActionCallback {
        fun onAdClicked(trackingDataProvider: TrackingHolder?)
        fun onAdImpression(trackingDataProvider: TrackingHolder?)
        fun onAdFetched(fetched: Boolean, trackingDataProvider: TrackingHolder?)
        fun onAdOpened(trackingDataProvider: TrackingHolder?)
        fun onAdClosed(trackingDataProvider: TrackingHolder?)
    }
}
