package app.ui.imageitem

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData

/**
 * Only imageURL is required; width and height default to 0 and background colours to null.
 */
data class ZImageViewItemData(
    var widthType: Int?, var heightType: Int?,
    val imageURL: String,
    val bgColor: ColorData? = null, val bgHex: String? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var width: Int=0, var height: Int =0, val parentWidthType: Int? = null)
