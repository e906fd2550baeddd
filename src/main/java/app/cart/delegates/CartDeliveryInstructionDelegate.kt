/*
 * Creates the delivery-instruction card view in code instead of inflating a layout. The
 * interaction listener, the optional audio player contract and the lifecycle owner go straight
 * into the view's constructor, so every card made by this delegate shares them.
 */
package app.cart.delegates

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.address.tag.viewmodel.AudioPlayerContract
import app.cart.billing.holders.CartDeliveryInstructionView
import app.cart.billing.holders.DeliveryInstructionListener
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData

/**
 * interactionHandler defaults to null, so callers may leave it out; the other two arguments are
 * required.
 */
class CartDeliveryInstructionDelegate(
    private val interaction: DeliveryInstructionListener,
    private val interactionHandler: AudioPlayerContract? = null,
    private val lifecycleOwner: LifecycleOwner,
) : CardWidthRenderer<CartDeliveryInstructionData>(
    CartDeliveryInstructionData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CartDeliveryInstructionData> {
        // The null and 0 arguments stand for no XML attributes and no default style attribute, as
        // in a standard View constructor.
        val view = CartDeliveryInstructionView(
            parent.context,
            null,
            0,
            interaction,
            interactionHandler,
            lifecycleOwner
        )


        // The view is built in code with no parent layout params, so full width and content height
        // are set here explicitly.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return DelegatingViewHolder(view, view)
    }
}
