package com.zomato.ui.lib.data.ads.admob

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.rv.holders.BaseScaleRenderer
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.ads.AdDataRVItem

/**
 * Renders an ad row (AdDataRVItem) in an AdMobVH: the row's view is the native ad frame that holds
 * the container the ad's snippet is put in and, over it, the ad tag; the callback hears the ad's
 * events.
 */
class AdMobVR(private val interaction: AdMobUtil.AdDataActionCallback) :
    BaseScaleRenderer<AdDataRVItem, AdMobVH>(AdDataRVItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): AdMobVH {
        val context = parent.context
        val adView = UnifiedNativeAdView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(FrameLayout(context).apply { id = R.id.ad_snippet_container },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            addView(ZTag(context).apply { id = R.id.ad_tag },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
        return AdMobVH(adView, interaction)
    }

    override fun bindView(item: AdDataRVItem, holder: AdMobVH?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }
}
