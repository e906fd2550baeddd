/*
 * Renders the cart tip section and keeps it current through partial updates. bindView stores the
 * CartTipData on the holder, writes the texts and total, builds the tip pills from the first
 * non-empty source, wires the reset controls, and restores or clears the highlighted pill.
 * rebindView then handles payloads that change only the total, its text or the highlight. It reads
 * and mutates the data stored on the holder instead of rebinding everything, so bindView must have
 * run on that holder first for a total update to take effect.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.CartTipViewHolder
import app.cart.billing.holders.TipOptionListener
import app.location.CurrencyFormatter
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.utils.setZTextDataDefault
import java.math.BigDecimal
import unnamed.TipPillClickListener

/**
 * The tip listener may be null and is passed unchanged to every holder this delegate creates.
 */
class CartTipDelegate(private val tipClickListener: CartTipViewHolder.TipActionListener?) :
    BaseScaleRenderer<CartTipData, CartTipViewHolder>(CartTipData::class.java) {


    override fun createViewHolder(parent: ViewGroup): CartTipViewHolder {
        val cartTipView = LayoutInflater.from(parent.context).inflate(R.layout.cart_tip_v2, parent, false)
        return CartTipViewHolder(cartTipView, tipClickListener)
    }

    override fun bindView(data: CartTipData, holder: CartTipViewHolder?) {
        super.bindView(data, holder)
        holder?.also {
            // The data is stored first because the subtitle below and the payload handlers in
            // rebindView read this reference.
            it.cartTipData = data
            it.titleView.setZTextDataDefault(
                ZTextData.Companion.create(24, data.title, textColor = R.color.sushi_grey_900)
            )
            it.subtitleView.setZTextDataDefault(
                ZTextData.Companion.create(12, it.cartTipData?.subtitle, textColor = R.color.sushi_grey_600)
            )
            it.subtitle2View.setZTextDataDefault(
                ZTextData.Companion.create(12, data.subtitle2, textColor = R.color.sushi_grey_500)
            )
            it.bindTotal(data)
            // The increment setting reaches the pill view before any options are supplied below.
            it.tipOptionsView.setIsIncrementTipLogicEnabled(data.shouldAllowIncrement)

            // Pills come from ready tip buttons, else from plain texts, else from amounts
            val tipButtons = data.tipButtons
            if (!tipButtons.isNullOrEmpty()) {
                // Each ready button is given the data's currency in place, which mutates the pill
                // objects held by the data.
                tipButtons.forEach { pill ->
                    pill.currency = data.currency
                }
                it.tipOptionsView.setTipOptions(tipButtons, it.getSelectedTipIndex())
                it.tipOptionsView.setCartRiderTipOptionViewListener(TipOptionListener(it, false, data))
            } else {
                val pillTexts = data.pillTexts
                if (!pillTexts.isNullOrEmpty()) {
                    val pills = ArrayList<ZTipPillViewData>()
                    // Text-only pills carry no amount, and each gets its list position as
                    // viewindex. The listener below is built with true here instead of false.
                    pillTexts.forEachIndexed { index, text ->
                        pills.add(
                            ZTipPillViewData(false, null, null, text, viewindex = index, currency = data.currency)
                        )
                    }
                    it.tipOptionsView.setTipOptions(pills, it.getSelectedTipIndex())
                    it.tipOptionsView.setCartRiderTipOptionViewListener(TipOptionListener(it, true, data))
                } else {
                    val tipAmounts = data.tipAmounts
                    if (!tipAmounts.isNullOrEmpty()) {
                        val pills = ArrayList<ZTipPillViewData>()
                        tipAmounts.forEachIndexed { index, amount ->
                            val amountText = if (data.tipPillShowsCurrency) {
                                CurrencyFormatter.formatAmount(data.currency, amount, data.currencySuffix)
                            } else {
                                amount.toString()
                            }
                            val text = "${data.charBeforeTipItem}$amountText${data.charAfterTipItem}"
                            pills.add(
                                ZTipPillViewData(
                                    false, null, null, text, amount.toDouble(),
                                    viewindex = index, currency = data.currency
                                )
                            )
                        }
                        // When all three sources are empty, no options or listener are set here.
                        it.tipOptionsView.setTipOptions(pills, it.getSelectedTipIndex())
                        it.tipOptionsView.setCartRiderTipOptionViewListener(TipOptionListener(it, false, data))
                    }
                }
            }
            // The reset button and its container get separate TipPillClickListener instances, with
            // codes 0 and 1.
            it.resetButton.setOnClickListener(TipPillClickListener(0, it))
            it.resetButtonContainer.setOnClickListener(TipPillClickListener(1, it))
            // The reset container shows only for a positive total, and a total of zero or less
            // hides it with GONE.
            it.resetButtonContainer.visibility = if (data.total > BigDecimal.ZERO) View.VISIBLE else View.GONE
            it.bindTipState(data)
            // The not-null assertion relies on isHighlightPillSet only returning true when a
            // highlight index is set.
            if (it.isHighlightPillSet()) {
                val highlightIndex = it.cartTipData?.highlightPillIndex!!
                it.setHighlightPill(
                    highlightIndex,
                    it.cartTipData?.highlightPillBgColor,
                    it.cartTipData?.highlightPillTextColor
                )
            } else {
                // This is the same clearing call the UnhighlightTipPayload handler makes, but here
                // it always passes true.
                it.clearHighlightPill(true)
            }
        }
    }

    override fun rebindView(
        data: CartTipData,
        holder: CartTipViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Payloads are applied in list order, and any type not matched below is ignored.
        payloads.forEach { payload ->
            when (payload) {
                is CartTipData.CartTipPayload.UpdateTipTotalPayload -> {
                    holder?.let {
                        // Nothing happens if bindView stored no data; otherwise the new total is
                        // written into that shared object before bindTotal redraws it.
                        it.cartTipData?.let { tipData ->
                            tipData.total = payload.newTotal
                            it.bindTotal(tipData)
                        }
                    }
                }
                is CartTipData.CartTipPayload.UpdateTipTotalTextPayload -> {
                    holder?.run {
                        // Unlike bindView's GONE, a null or blank total text hides the total and
                        // the reset container as INVISIBLE, so they keep their space.
                        if (!payload.newTotal.isNullOrBlank()) {
                            totalView.text = payload.newTotal
                            totalView.visibility = View.VISIBLE
                            resetButtonContainer.visibility = View.VISIBLE
                        } else {
                            totalView.visibility = View.INVISIBLE
                            resetButtonContainer.visibility = View.INVISIBLE
                        }
                    }
                }
                is CartTipData.CartTipPayload.HighlightTipPayload -> {
                    holder?.run {
                        setHighlightPill(payload.index, payload.bgColor, payload.textColor)
                    }
                }
                is CartTipData.CartTipPayload.UnhighlightTipPayload -> {
                    holder?.run {
                        clearHighlightPill(payload.skipHighlightPillIndexCheck)
                    }
                }
            }
        }

    }
}
