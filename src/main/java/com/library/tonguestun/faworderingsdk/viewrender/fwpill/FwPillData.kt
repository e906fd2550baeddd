/*
 * Immutable item data for a pill in a UniversalRvData list, holding text for default and selected
 * states, icons, background colour, padding and a lookup key.
 */
package com.library.tonguestun.faworderingsdk.viewrender.fwpill

import app.snippet.twotext.PaddingData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class FwPillData(
    val defaultTextData: ZTextData? = null,
    val selectedTextData: ZTextData? = null,
    val prefixIcon: IconData? = null,
    val suffixIconForSelected: IconData? = null,
    val bgColor: ColorData? = null,
    val paddingData: PaddingData? = null,
    var isEnabled: Boolean = false,
    val key: String? = null
): UniversalRvData {
}
