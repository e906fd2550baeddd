package com.zomato.ui.lib.data.ads.admob

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ads.AdDataRVItem

/**
 * Renders an ad row (AdDataRVItem) in an AdMobVH: the row's view is the native ad frame that holds
 * the ad tag and the container the ad's snippet is put in; the callback hears the ad's events.
 */
class AdMobVR(private val interaction: AdMobUtil.AdDataActionCallback) :
    BaseScaleRenderer<AdDataRVItem, AdMobVH>(AdDataRVItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): AdMobVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_admob_snippet, parent, false)
        return AdMobVH(view as ViewGroup, interaction)
    }

    override fun bindView(item: AdDataRVItem, holder: AdMobVH?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }
}
