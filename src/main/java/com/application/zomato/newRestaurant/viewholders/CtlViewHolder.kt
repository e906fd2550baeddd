/*
 * Holds lazily computed sizes for this view holder, read from a dimension resource on first use.
 * The width is derived from the height, so reading the width also computes the height.
 */
package com.application.zomato.newRestaurant.viewholders

import androidx.databinding.ViewDataBinding
import app.feed.items.DeeplinkSource
import app.restaurant.detail.ClickableItemViewModel
import ui.rv.snap.BaseViewHolder
import app.utils.ResourceHelper
import com.application.zomato.R

class CtlViewHolder(binding: ViewDataBinding, viewModel: ClickableItemViewModel) :
    BaseViewHolder<DeeplinkSource, ClickableItemViewModel>(binding, viewModel) {
    companion object {
        val ctlItemHeight by lazy {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_microtext)
        }
        val ctlItemWidth by lazy {
            // Integer math multiplies before dividing to keep precision: a height of 30 px gives
            // 80 * 30 / 100 = 24 px.
            80 * ctlItemHeight / 100
        }
    }
}
