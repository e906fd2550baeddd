/*
 * Turns checkout-cart popup data from the network into a Serializable popup model made of an
 * image, a title, rows and a close button. fromNetworkData wraps image and texts in UI types, maps
 * each network row to a ZPopupItemData, and passes buttons through without conversion.
 */
package com.library.zomato.ordering.dine.commons.snippets.popup

import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupData
import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class ZDinePopupData (
    val popupImageData: ZImageData? = null,

    val popupTitleData: ZTextData? = null,

    val popupItems: List<ZPopupItemData>? = null,

    val popupCloseButtonData: ButtonData? = null
) : Serializable {
    companion object {

        /**
         * A null popupItems list stays null, and an empty one yields an empty list. The separator
         * flag is true only when the network value equals 1, so 0 or 2 give false.
         */
        fun fromNetworkData (networkData : DineCheckoutCartPopupData) : ZDinePopupData {
            // Each text goes through ZTextData.create with its own fixed numeric first argument,
            // and only the row subtitle also sets a colour, the theme's secondary text colour
            // attribute.
            return ZDinePopupData (
                popupImageData = ZImageData.fromImageData(networkData.popupImageData),
                popupTitleData = ZTextData.create(26, networkData.popupTitleData),
                popupItems = networkData.popupItems?.map { item: DineCheckoutCartPopupItemData ->
                    ZPopupItemData(
                        title = ZTextData.create(24, item.title),
                        subtitle = ZTextData.create(13, item.subtitle,  textColor = android.R.attr.textColorSecondary ),
                        subtitle2 = ZTextData.create(24, item.subtitle2),
                        popupItemBottomSeparator = item.popupItemBottomSeparator == 1,
                        popupItemButtonData = item.popupItemButtonData
                    )
                },
                popupCloseButtonData = networkData.popupButtonData
            )
        }

    }

}
