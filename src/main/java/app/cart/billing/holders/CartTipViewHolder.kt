/*
 * Binds a cart tip row: the tip total with its currency, the "apply always" checkbox and the tip
 * pill options, and it tracks which pill is highlighted. The bound CartTipData is shared state.
 * The highlight methods write its highlight fields, the checkbox listener writes its saved
 * checkbox, and TipOptionListener changes its total and then calls bindTotal. User actions leave
 * through the optional TipActionListener, and the selection and highlight-state methods read or
 * record nothing until cartTipData is assigned.
 */
package app.cart.billing.holders

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.views.CartRiderTipOptionView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.formatOrEmpty
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.location.CurrencyFormatter
import app.switcher.TipPillView
import app.ui.rv.snippets.SnippetActionCallbacks
import app.utils.KeyboardHelper

import java.math.BigDecimal

class CartTipViewHolder(
    itemView: View,
    val listener: TipActionListener?
) : RecyclerView.ViewHolder(itemView), SnippetActionCallbacks {

    companion object {
        const val initialIndex = 0
    }

    /**
     * The row's data; it is null until a caller assigns it, and the methods below read it only
     * through safe calls.
     */
    var cartTipData: CartTipData? = null
    var titleView: ZTextView = itemView.findViewById(R.id.title)
    var subtitleView: ZTextView = itemView.findViewById(R.id.subtitle1)
    var subtitle2View: ZTextView = itemView.findViewById(R.id.subtitle2)
    var totalView: ZTextView = itemView.findViewById(R.id.total)
    var tipOptionsView: CartRiderTipOptionView = itemView.findViewById(R.id.cart_tip_options_view)
    var resetButton: SushiButton = itemView.findViewById(R.id.reset_button)
    var resetButtonContainer: FrameLayout = itemView.findViewById(R.id.reset_button_container)
    var checkBox: ZCheckBox = itemView.findViewById(R.id.checkbox)
    var checkBoxTitleView: ZTextView = itemView.findViewById(R.id.shouldApplyAlwaysTitle)

    /**
     * Records the highlight in the data first so it survives rebinding, then recolors the pill at
     * that child index; when the index holds no TipPillView, or a color is null, that part of the
     * view is left as it is.
     */
    fun setHighlightPill(index: Int, bgData: ZColorData?, textColorData: ZColorData?) {
        cartTipData?.highlightPillIndex = index
        cartTipData?.highlightPillBgColor = bgData
        cartTipData?.highlightPillTextColor = textColorData
        (tipOptionsView.getChildAt(index) as? TipPillView)?.let { pill ->
            bgData?.let { safeData -> pill.applyColors(safeData.colorData, safeData.colorData) }
            textColorData?.let { safeData -> pill.setTipTextColor(safeData.getColor(pill.context)) }
        }
    }

    /**
     * Copies each user change into the data's saved checkbox, so a later bindSavedCheckBox
     * restores it, and then reports the change to the listener.
     */
    var checkedChangeListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            cartTipData?.savedCheckBox?.let {
                it.isChecked = isChecked
            }
            listener?.onShouldApplyAlwaysChanged(isChecked)
        }
    }

    // Index of the option matching the current tip; -1 when increments are allowed or nothing matches.
    fun getSelectedTipIndex(): Int {
        // Only non-increment mode picks a pill. For example, with button amounts 10.0, 20.0 and
        // 30.0 and a total of 20, the second branch returns 1. The custom branch instead returns
        // the first button that has a text field.
        return if (cartTipData?.shouldAllowIncrement == false) {
            when {
                cartTipData?.isCustomTipSelected == true -> (cartTipData?.tipButtons)?.indexOf((cartTipData?.tipButtons?.find {
                    it.textfield != null
                })) ?: -1
                !cartTipData?.tipButtons.isNullOrEmpty() -> (cartTipData?.tipButtons)?.indexOf((cartTipData?.tipButtons?.find {
                    it.amount == cartTipData?.total?.toDouble()
                })) ?: -1
                // Both sides are truncated to Int, so a total of 20.7 matches an amount of 20.
                !cartTipData?.tipAmounts.isNullOrEmpty() -> (cartTipData?.tipAmounts)?.indexOf((cartTipData?.tipAmounts?.find {
                    cartTipData?.total?.toInt() == it.toInt()
                })) ?: -1
                else -> -1
            }
        } else
            -1
    }

    private fun bindSavedCheckBox(data: CartTipData) {
        val savedCheckBox = data.savedCheckBox
        // The checkbox shows only when the data has one and the tip is above zero; a zero total
        // hides it.
        if (savedCheckBox != null && data.total > BigDecimal.ZERO) {
            checkBox.visibility = View.VISIBLE
            checkBoxTitleView.visibility = View.VISIBLE
            checkBoxTitleView.setText(savedCheckBox.title)

            // The listener is detached while the stored state is applied, so restoring it is not
            // taken as a user change and does not call onShouldApplyAlwaysChanged.
            checkBox.let { cb ->
                cb.setOnCheckedChangeListener(null)
                cb.isChecked = savedCheckBox.isChecked == true
                cb.setOnCheckedChangeListener(checkedChangeListener)
            }

        } else {
            checkBox.visibility = View.GONE
            checkBoxTitleView.visibility = View.GONE
        }
    }

    /**
     * Both -1 and Int.MIN_VALUE mean no highlight; clearHighlightPill writes the latter.
     */
    fun isHighlightPillSet(): Boolean {
        return if (cartTipData?.highlightPillIndex != null && cartTipData?.highlightPillIndex != -1
            && cartTipData?.highlightPillIndex != Int.MIN_VALUE) true else false
    }

    fun bindTotal(data: CartTipData) {
        var totalStr: String
        val totalText = data.totalText
        // Server-given text wins, and the reset button then follows the total view's visibility;
        // otherwise the text is built locally in one of three ways.
        if (totalText != null) {
            totalView.setZTextDataDefault(totalText)
            resetButtonContainer.visibility = totalView.visibility
            return
        }
        val total: BigDecimal = data.total
        val currency = data.currency
        val currencySuffix = data.currencySuffix
        if (!data.tipTotalTextInDouble) {
            // Without tipTotalTextInDouble, the total is cut to an Int before CurrencyFormatter
            // formats it.
            totalStr = CurrencyFormatter.formatAmount(currency, total.toInt(), currencySuffix)
        } else if (data.tipTotalFormatter == null) {
            val currencyStr = data.currency
            val totalDouble = total
            // Without a formatter, the BigDecimal's own string is used, so a total of 25.50 with
            // currency $ and no suffix reads $25.50.
            totalStr = if (data.currencySuffix)
                totalDouble.toString() + currencyStr
            else
                currencyStr + totalDouble.toString()
        } else {
            val formattedTotal = total.formatOrEmpty(data.tipTotalFormatter!!)
            // A null or whitespace-only currency becomes empty, so only the formatted number
            // shows.
            val currencyStr = if (currency == null || currency.trim().length < 1) "" else currency
            totalStr = if (data.currencySuffix) formattedTotal + currencyStr else currencyStr + formattedTotal
        }
        // A zero or negative total hides the text and the reset button as INVISIBLE, which keeps
        // their layout space so the row does not shift.
        if (total > BigDecimal.ZERO) {
            totalView.text = totalStr
            totalView.visibility = View.VISIBLE
            resetButtonContainer.visibility = View.VISIBLE
        } else {
            totalView.visibility = View.INVISIBLE
            resetButtonContainer.visibility = View.INVISIBLE
        }
        bindSavedCheckBox(data)

    }

    fun clearHighlightPill(shouldAnimate: Boolean) {
        // Sets the stored index to Int.MIN_VALUE before restyling the old pill. With shouldAnimate
        // true this runs even when nothing is highlighted; a -1 or Int.MIN_VALUE index then finds
        // no child, because ViewGroup.getChildAt returns null when out of range.
        if (shouldAnimate || isHighlightPillSet()) {
            val index = cartTipData?.highlightPillIndex
            cartTipData?.highlightPillIndex = Int.MIN_VALUE
            index?.let { (tipOptionsView.tipPillContainer.getChildAt(it) as? TipPillView)?.styleCard() }
        }
    }

    override fun onPrimaryAction() {

    }

    override fun onSecondaryAction() {
        // Hides the keyboard that TipOptionListener opens when a pill gains focus.
        KeyboardHelper.hideKeyboardFromView(itemView.context, tipOptionsView)
    }

    /**
     * The row's "apply always" state, which bindTotal leaves out when the server gives the total
     * text.
     */
    fun bindTipState(data: CartTipData) {
        bindSavedCheckBox(data)
    }

    /**
     * The callbacks through which the row reports tip changes; TipOptionListener and
     * checkedChangeListener call them.
     */
    interface TipActionListener {
        fun onTipAmountSelected(total: BigDecimal, tipPopup: TipPopup?, index: Int, hasTextField: Boolean)
        fun onShouldApplyAlwaysChanged(checked: Boolean)
        fun onCustomTipRequested()
        fun onTipPillClicked(text: String, index: Int)
        fun onTipModeChanged(deselectAll: Boolean, isChanged: Boolean)
    }
}
