/*
 * Renders a single-image header item in a list: createViewHolder builds an image holder, and
 * bindView loads the URL from Data into its image view.
 */
package com.application.zomato.red.thankyoupage.renderers

import android.view.ViewGroup
import com.zomato.ui.android.R
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.rv.holders.BaseScaleRenderer
import app.ui.view2.ViewBindings
import app.beldavik.holder.BeldaVikImageViewHolder

class BeldaVikHeaderRenderer :
    BaseScaleRenderer<BeldaVikHeaderRenderer.Data, BeldaVikImageViewHolder>(
        Data::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): BeldaVikImageViewHolder {
        return BeldaVikImageViewHolder(parent)
    }

    override fun bindView(item: Data, holder: BeldaVikImageViewHolder?) {
        super.bindView(item, holder)
        holder?.let {
            // The placeholder drawable is passed alongside the URL. A null holder leaves nothing
            // bound after the superclass call.
            ViewBindings.loadImageOrBackground(it.imageView, item.url, R.drawable.icon_ads_place_holder)
        }
    }

    data class Data(
        val url: String
    ) : UniversalRvData
}
