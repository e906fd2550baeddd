/*
 * Holds what a cart tip row in a recycler list shows: the title texts, the tip amounts with
 * optional pill labels and buttons, where the currency goes, and the running total. Some fields
 * are var, so the row can change after it is built. The nested payload classes carry a highlight,
 * an unhighlight or a new total for it.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.Identifiable
import com.library.zomato.ordering.data.tips.SaveTipCheckBox
import com.library.zomato.ordering.data.tips.TipPopup
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * All state comes in through the constructor. Only total, the three highlight pill fields,
 * totalText and isCustomTipSelected are var and can change after creation. highlightPillIndex
 * defaults to Int.MIN_VALUE, which is never a valid list index.
 */
class CartTipData(
    val title: TextData?,
    val subtitle: TextData?,
    val subtitle2: TextData?,
    val tipAmounts: List<Int>,
    val pillTexts: List<String>? = null,
    var total: BigDecimal = BigDecimal.ZERO,
    val backgroundImage: String? = null,
    val currency: String,
    val currencySuffix: Boolean,
    val tipPopup: TipPopup?,
    val savedCheckBox: SaveTipCheckBox? = null,
    var highlightPillIndex: Int = Int.MIN_VALUE,
    var highlightPillBgColor: ZColorData? = null,
    var highlightPillTextColor: ZColorData? = null,
    val parentNetworkData: Any? = null,
    val charBeforeTipItem: String? = "+ ",
    val charAfterTipItem: String? = "",
    val tipPillShowsCurrency: Boolean = true,
    val tipTotalTextInDouble: Boolean = false,
    var totalText: ZTextData? = null,
    val disableRipple: Boolean = false,
    val tipTotalFormatter: DecimalFormat? = null,
    override var bgColor: ColorData? = ColorData("grey", "100"),
    val rightViewsPaddingEnd: Int = -1,
    override val id: String? = null,
    val shouldAllowIncrement: Boolean = false,
    val tipButtons: List<ZTipPillViewData>? = null,
    var isCustomTipSelected: Boolean = false
): UniversalRvData, BackgroundColorItem, Identifiable {

    /**
     * Because the class is sealed, these four subclasses are the only payload kinds, so a when
     * over them can be exhaustive without an else branch.
     */
    sealed class CartTipPayload {
        class UnhighlightTipPayload(val skipHighlightPillIndexCheck: Boolean = false) : CartTipPayload()
        class HighlightTipPayload(val index: Int,
                                  val bgColor: ZColorData,
                                  val textColor: ZColorData? = null) : CartTipPayload()
        class UpdateTipTotalPayload(val newTotal: BigDecimal) : CartTipPayload()
        class UpdateTipTotalTextPayload(val newTotal: String) : CartTipPayload()
    }
}
