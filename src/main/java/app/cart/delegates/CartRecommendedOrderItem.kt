/*
 * Renders CartRecommendedOrderItemData in a CartRecommendedOrderViewHolder inflated from
 * recommended_order_item. createViewHolder sizes the row for spanCount items per screen and picks
 * margins by span count. bindView delegates content to the holder's bind and then only adjusts the
 * veg/non-veg icon margins by showImage. rebindView handles partial updates from payloads without
 * binding again.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.CartItemViewHolder
import app.cart.billing.holders.CartRecommendedOrderViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedOrderItemData
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault

/**
 * spanCount defaults to 1. It controls both the width computed from
 * items_per_screen_image_text_type_17 and which margin set is applied in createViewHolder.
 */
class CartRecommendedOrderItem(private val clickListener: CartItemViewHolder.CartActionListener?,
                               private val spanCount : Int = 1
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartRecommendedOrderItemData::class.java) {
    override fun bindView(data: UniversalRvData, c: RecyclerView.ViewHolder?) {
        val newData = data as CartRecommendedOrderItemData
        val recommendedOrderVH = c as CartRecommendedOrderViewHolder?
        super.bindView(newData, recommendedOrderVH)
        recommendedOrderVH?.apply {
            // The holder's own bind fills the views. The code below only changes icon margins.
            bind(newData)
            // With an image the icon gets micro start and top margins and a nano end margin.
            // Without one it gets a macro start margin, a page-side end margin and no top margin.
            if (newData.showImage) {
                vegNonVegIcon?.apply {
                    setMarginsFromResourcesDefault(start = R.dimen.sushi_spacing_micro,
                        end = R.dimen.sushi_spacing_nano,
                        top = R.dimen.sushi_spacing_micro,)
                }
            } else {
                vegNonVegIcon?.apply {
                    setMarginsFromResourcesDefault(
                        start = R.dimen.sushi_spacing_macro,
                        end = R.dimen.sushi_spacing_page_side,
                        top = R.dimen.dimen_0
                    )
                }
            }
        }
    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(group.context)
        val rootView = layoutInflater.inflate(R.layout.recommended_order_item, group, false).apply {
            // Width depends on spanCount, so the renderer must be built with the span count of the
            // list it serves.
            applyParamsForNumberOfItemsFromResources(
                com.zomato.ui.lib.R.dimen.items_per_screen_image_text_type_17, spanCount,)
            // Only a span count of exactly 2 takes this branch. Every other value, including the
            // default 1, gets page-side margins on all four sides and outline clipping.
            if (spanCount ==2){
                setMarginsFromResources(startMargin = R.dimen.dimen_0, endMargin = R.dimen.sushi_spacing_page_side, topMargin = R.dimen.dimen_0, bottomMargin = R.dimen.dimen_0)
            }
            else{
                setMarginsFromResources(R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
                // Clipping to the outline keeps children inside the view's outline shape, for
                // example rounded corners from the background.
                clipToOutline = true
            }
        }
        return CartRecommendedOrderViewHolder(rootView,clickListener)
    }

    /**
     * Payloads only switch the holder's cartItemData.isDisableStepper; the views are not bound
     * again. If several payloads arrive, the last one wins.
     */
    override fun rebindView(
        data: UniversalRvData,
        c: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val newData = data as CartRecommendedOrderItemData
        val holder = c as CartRecommendedOrderViewHolder?
        super.rebindView(newData, holder, payloads)

        // Payload types other than the two stepper payloads are ignored.
        for (payload in payloads) {
            when (payload) {
                is CartOrderItemData.DisableStepperTapPayload -> {
                    // If the holder or its cartItemData is null, the payload does nothing.
                    holder?.cartItemData?.isDisableStepper = true
                }

                is CartOrderItemData.EnableStepperTapPayload -> {
                    holder?.cartItemData?.isDisableStepper = false
                }
            }
        }
    }
}
