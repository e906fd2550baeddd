/*
 * Builds recycler view holders for ZDineCheckoutBillItemType1Data, one BillItemType1View per
 * holder. Each view gets the factory's interaction, matches the parent's width, wraps its height
 * and takes margins from the factory's LayoutConfigData. Every row made by one factory therefore
 * shares the same callbacks and margins, while the per-item content comes from setData.
 */
package app.dine.checkout.cart.billitem

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig

class CheckoutBillItemFactory(
    val interaction : BillItemType1View.Interaction? = null,
    val data: LayoutConfigData? = null
) : CardWidthRenderer<ZDineCheckoutBillItemType1Data>(
    ZDineCheckoutBillItemType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDineCheckoutBillItemType1Data> {
        val v = BillItemType1View(parent.context, interaction = interaction)
        v.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        v.setMarginsFromLayoutConfig(data)
        return DelegatingViewHolder(v)
    }
}
