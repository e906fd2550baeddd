/*
 * Builds the row for CartItemBottomSectionData in code rather than from a layout file. Each new
 * holder wraps a freshly constructed CartItemBottomSectionView that gets the renderer's optional
 * click listener, and this class adds no bindView of its own.
 */
package app.cart.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.CartItemBottomSectionView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData

class CartBottomSectionRenderer(
    private val clickListener: CartItemBottomSectionView.Interaction? = null
) : CardWidthRenderer<CartItemBottomSectionData>(CartItemBottomSectionData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CartItemBottomSectionData> {
        // Every view this renderer creates gets the same clickListener instance, which defaults to
        // null when the renderer is built without one.
        val view = CartItemBottomSectionView(parent.context, interaction = clickListener).apply {
            // Layout params are set here because no inflater supplies them for a view built in
            // code: full parent width, height from content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DelegatingViewHolder(view, view)
    }
}
