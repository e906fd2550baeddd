/*
 * Holds the content of a dine blocker bottom sheet and builds it from the network model.
 * toBottomSheetData copies the image, texts, disclaimer, user rows and button of
 * DineBottomSheetBlockerData into UI-side wrappers, and passes the button through unchanged.
 */
package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ZDineBottomSheetData(
        val image: ZImageData? = null,
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null,
        val disclaimerData: ZBottomSheetBlockerDisclaimerData? = null,
        val userItems: List<UniversalRvData>? = null,
        val button: ButtonData? = null) : Serializable {
    companion object {
        /**
         * Image, title and subtitle go to their factory calls even when null. Each text call gets
         * its own numeric first argument (25, 14 and 13 for the disclaimer texts), and the image
         * gets a transparent fallback color.
         */
        fun toBottomSheetData(data: DineBottomSheetBlockerData): ZDineBottomSheetData {
            return ZDineBottomSheetData(
                    image = ZImageData.fromImageData(data.image, fallBackColorRes = R.color.color_transparent),
                    title = ZTextData.create(25, data.title),
                    subtitle = ZTextData.create(14, data.subtitle),
                    disclaimerData = data.disclaimerData?.let {
                        // Built only when disclaimerData is present. bgColor goes to
                        // ZColorData.create as is, while borderColor is converted only when
                        // non-null and otherwise stays null.
                        ZBottomSheetBlockerDisclaimerData(
                            title = ZTextData.create(13, it.title),
                            subtitle = ZTextData.create(13, it.subtitle),
                            bgColor = ZColorData.create(it.bgColor),
                            borderColor = it.borderColor?.let { color ->
                                ZColorData.create(color)
                            }
                        )
                    },
                    userItems = data.userItems?.mapNotNull {
                        // mapNotNull drops null entries, so [user, null, user] yields two rows; a
                        // null list stays null.
                        it?.let { user -> ZDineUserItem.fromNetworkData(user).apply {
                            // Each row is forced enabled with clicks turned off, overriding what
                            // fromNetworkData set.
                            isEnabled = true
                            disableClick = true
                        }
                        }
                    },
                    button = data.button
            )
        }
    }
}
