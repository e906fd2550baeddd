/*
 * Rebuilds a vertical list of bill rows on each setData and then applies the item's margins. Every
 * row shares one forwarding object. That object reads the interaction at tap time, so replacing
 * the interaction later also reaches rows that already exist.
 */
package app.dine.checkout.bills

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.dine.checkout.cart.billitem.BillItemType1View
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView.ZDineEnclosedBillsData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig

/**
 * The bills of an order in one card: a bill item row (BillItemType1View) for each bill, top to
 * bottom, whose button taps reach the interaction.
 */
class EnclosedBillsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: EnclosedBillsInteraction? = null
) : LinearLayout(context, attributeSet, defStyleAttr), DataReceiver<ZDineEnclosedBillsData> {

    interface EnclosedBillsInteraction {
        fun onButtonOneClicked(actionData: ActionItemData?, billItemData: ZDineCheckoutBillItemType1Data?)
        fun onButtonTwoClicked(actionData: ActionItemData?, billItemData: ZDineCheckoutBillItemType1Data?)
    }

    init {
        orientation = VERTICAL
    }

    private val rowInteraction = object : BillItemType1View.Interaction {
        override fun onButtonOneClicked(actionItemData: ActionItemData?, data: ZDineCheckoutBillItemType1Data?) {
            interaction?.onButtonOneClicked(actionItemData, data)
        }

        override fun onButtonTwoClicked(actionItemData: ActionItemData?, data: ZDineCheckoutBillItemType1Data?) {
            interaction?.onButtonTwoClicked(actionItemData, data)
        }
    }

    override fun setData(data: ZDineEnclosedBillsData) {
        // Old rows are removed first, so rebinding a recycled card never keeps the previous
        // order's bills. A null bill list leaves the card empty.
        removeAllViews()
        data.billItemsList?.forEach { bill ->
            addView(BillItemType1View(context, interaction = rowInteraction).apply {
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setData(bill)
            })
        }
        // Runs after the rows are added and works with the margin layout params that
        // EnclosedBillsAdapter gives this view.
        setMarginsFromLayoutConfig(data.layoutConfigData)
    }
}
