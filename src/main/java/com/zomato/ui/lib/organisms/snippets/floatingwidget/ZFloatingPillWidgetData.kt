/*
 * View-side form of the pill widget that FloatingPillView renders, built from the
 * FloatingPillWidget network model by the companion factory.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class ZFloatingPillWidgetData(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val icon: IconData?,
    val clickAction: ActionItemData?,
    val borderColor: ColorData?
) : BaseTrackingData(), Serializable {

    companion object {
        /**
         * Returns null for null input. Otherwise it wraps title and subtitle as styled ZTextData
         * in dark and lighter grey, passes icon, action and border color through unchanged, drops
         * both color configs, and copies tracking data from the source.
         */
        fun create(data: FloatingPillWidget?) = data?.let {
            ZFloatingPillWidgetData(
                    ZTextData.create(34, it.title, textColor = R.color.sushi_grey_900),
                    ZTextData.create(23, it.subtitle, textColor = R.color.sushi_grey_600),
                    it.icon,
                    it.clickAction,
                    it.borderColor
            ).also { output ->
                output.extractAndSaveBaseTrackingData(it)
            }
        }
    }
}
