/*
 * Describes an action strip's items and styling, and turns one floating-bar item state into the
 * ZV2ImageTextSnippetDataType7 that ZActionStripView renders as a button. In setData,
 * ZActionStripView reads items, the two colors, borderWidth and the two background flags.
 */
package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewFloatingBarItem
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewFloatingBarItemStateData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.BadgeData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import java.io.Serializable

/**
 * The view passes borderWidth to getDimensionPixelOffset, so it holds a dimension resource id, not
 * pixels. When it is null, the view falls back to the default stroke width resource.
 */
data class ZActionBarStripData(
    val networkItems: List<DineTableReviewFloatingBarItem>?,
    var items: List<ZV2ImageTextSnippetDataType7>? = null,
    val bgColor: ZColorData? = null,
    val borderColor: ZColorData? = null,
    val borderWidth: Int? = null,
    val blurBackground: Boolean,
    val roundedBackground: Boolean
) : Serializable {

    companion object {

        /**
         * Builds each part from the state and passes them by position: a grey title, an image from
         * state.image, and a white icon sized by the macro spacing dimension.
         */
        fun toSnippetData(state: DineTableReviewFloatingBarItemStateData): ZV2ImageTextSnippetDataType7 {
            val titleData = ZTextData.create(
                typeFace = 23,
                textData = state.title,
                colorResId = R.color.sushi_grey_700,
            )
            val imageData = ZImageData.fromImageData(
                data = state.image,
            )
            val iconData = ZIconData.create(
                data = state.icon,
                colorResId = R.color.sushi_white,
                size = ResourceHelper.getDimensionPixelSize2(
                    R.dimen.sushi_spacing_macro
                ),
            )
            // A badge is created only when badge converts to 1. Any other value, or null, leaves
            // the item without one.
            val badgeData : BadgeData? = when(state.badge?.toInt()) {
                1 -> BadgeData(state.badgeColor)
                else -> null
            }
            val bgCData = state.bgColor?.let {
                ZColorData.create(data = it)
            }
            // The eighth argument is 0.5 only when enabled converts to 0. A null enabled, or any
            // other value, gives 1.
            return ZV2ImageTextSnippetDataType7(
                titleData,
                imageData,
                iconData,
                null,
                badgeData,
                bgCData,
                true,
                if (state.enabled?.toInt() == 0) 0.5f else 1f,
                state.clickAction
            )
        }

    }
}
