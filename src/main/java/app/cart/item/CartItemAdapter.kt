/*
 * Creates item view holders. Each call builds a CartItemView with the optional interaction and
 * shimmer settings, makes it full width with wrapped height, and wraps it in a CartItemViewHolder.
 */
package app.cart.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.SimpleRenderer
import com.facebook.shimmer.Shimmer as ShimmerData
import com.application.zomato.lorneVioV2.cartPage.view.snippet.cartItemSnippet.LorneVioV2CartItemData

class CartItemAdapter(
    private val interaction: CartItemView.Interaction? = null,
    private val shimmerData: ShimmerData? = null
) : SimpleRenderer<LorneVioV2CartItemData>(LorneVioV2CartItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): CartItemViewHolder {
        with(CartItemView(parent.context, interaction = interaction, shimmerData = shimmerData)) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The view fills all three arguments: the holder keeps it typed for shimmer control,
            // and it is also the item view and the data receiver.
            return CartItemViewHolder(this, this, this)
        }
    }

}
