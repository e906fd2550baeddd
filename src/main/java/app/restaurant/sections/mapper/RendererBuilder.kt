/*
 * Static helpers that wrap button and text item data in renderer objects and append them to a list
 * the caller owns, so items appear in the order the calls are made.
 */
package app.restaurant.sections.mapper

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RendererBuilder {
    companion object {
        fun addButton(
            zButtonItemData: ZButtonItemData,
            rendererDataList: ArrayList<UniversalRvData>,
            createColorData: ColorData? = null
        ) {
            // The color argument is passed through unchanged and is null when omitted.
            rendererDataList.add(ZButtonItemRendererData(zButtonItemData, createColorData))
        }

        fun addTextView(
            zTextViewItemData: ZTextViewItemData,
            rendererDataList: ArrayList<UniversalRvData>,
            defaultColorData: ColorData? = null
        ) {
            rendererDataList.add(createTextRenderer(zTextViewItemData, defaultColorData))
        }

        /**
         * Only the item data and the default color are set, and the three middle constructor
         * arguments are always null. addTextView goes through here, so both paths build the same
         * kind of renderer.
         */
        fun createTextRenderer(
            zTextViewItemData: ZTextViewItemData,
            defaultColorData: ColorData?
        ): ZTextViewItemRendererData = ZTextViewItemRendererData(zTextViewItemData, null, null, null, defaultColorData)
    }
}
