package app.ui.imageitem

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData

/**
 * Only imageUrl is required; width and height default to 0 and background colours to null.
 */
data class ImageItemData(
    var widthType: Int?, var heightType: Int?,
    val imageUrl: String?,
    val bgColor: ColorData? = null, val bgHex: String? = null,
    var layoutConfig: LayoutConfigData = LayoutConfigData(),
    var width: Int=0, var height: Int =0, val parentWidthType: Int? = null)
