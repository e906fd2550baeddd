/*
 * Holds the display form of a type 2 tag item, built only through fromNetworkData from the parsed
 * TagLayoutItemDataType2. The factory wraps the raw title, subtitle, image and colour fields in
 * their Z-prefixed types and passes the click action and span config through as they are. It then
 * copies the base tracking data from the network object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.LayoutConfigHolder

data class ZTagLayoutItemDataType2(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    val actionItemData: ActionItemData? = null,
    val borderColorData: ZColorData? = null,
    val bgColorData: ZColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseTrackingData(), UniversalRvData, LayoutConfigHolder {

    companion object {
        /**
         * Title and subtitle go through ZTextData.create with different fixed first arguments, 14
         * and 2, so changing one affects only that field.
         */
        fun fromNetworkData(networkData: TagLayoutItemDataType2): ZTagLayoutItemDataType2 {
            val data = ZTagLayoutItemDataType2(
                titleData = ZTextData.create(
                    14,
                    networkData.titleData
                ),
                subtitleData = ZTextData.create(
                    2,
                    networkData.subtitleData
                ),
                imageData = ZImageData.fromImageData(networkData.imageData),
                actionItemData = networkData.actionItemData,
                borderColorData = ZColorData.create(networkData.borderColorData),
                bgColorData = ZColorData.create(networkData.bgColorData),
                spanLayoutConfig = networkData.spanLayoutConfig
            )
            // The constructor takes only display fields, so this call is the one step that carries
            // the network object's tracking data into the result. It runs before the object is
            // returned.
            data.extractAndSaveBaseTrackingData(networkData)
            return data
        }
    }
}
