/*
 * Item data for a selected-cafe row, holding an icon, title, right-side text, spacing and
 * background styling, and always reporting view type 43950.
 */
package com.library.tonguestun.faworderingsdk.viewrender.selectedcafesnippet

import android.graphics.drawable.Drawable
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTextData

class SelectedCafeSnippetData(
    val leftIcon: IconData? = null,
    val title: ZTextData? = null,
    val rightText: ZTextData? = null,
    val background: Drawable? = null,
    val padding: PaddingData? = null,
    val margin: MarginData? = null,
    var bgColor: ColorData?,
    var bgCornerRadius: Float,
    var bgStrokeColor: ColorData?,
    var bgStrokeWidth: Float

): RecyclerViewItemTypes {
    /**
     * Fixed view type for this row.
     */
    override fun getType(): Int = 43950
}
