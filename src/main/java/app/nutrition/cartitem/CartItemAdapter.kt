/*
 * Renders cart items in a recycler list by wrapping each CartItemView in a DelegatingViewHolder,
 * and passes the adapter's optional interaction to every view it creates. On rebind it runs the
 * base rebind and then applies any update payloads directly to the stepper and third subtitle of
 * the existing view.
 */
package app.nutrition.cartitem

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.views.cartItem.NutritionCartItemData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.setZTextDataDefault

class CartItemAdapter(private val interaction: CartItemView.CartItemInteraction? = null) :
    CardWidthRenderer<NutritionCartItemData>(NutritionCartItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<NutritionCartItemData> {
        return DelegatingViewHolder(CartItemView(parent.context, interaction = interaction))
    }

    override fun rebindView(
        item: NutritionCartItemData,
        holder: DelegatingViewHolder<NutritionCartItemData>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first so the payload edits below are applied on top of it; payloads
        // of any other type are ignored.
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? CartItemView)?.let { cartItemView ->
            payloads.forEach { payload ->
                when(payload) {
                    is NutritionCartItemData.NutritionCartItemUpdatePayload -> {
                        cartItemView.findViewById<ZStepper>(R.id.stepper).setCountAnimated(payload.newStepperCount, true)
                        cartItemView.findViewById<ZTextView>(R.id.subtitle3).setZTextDataDefault(payload.subtitle3)
                    }
                }
            }
        }
    }
}
