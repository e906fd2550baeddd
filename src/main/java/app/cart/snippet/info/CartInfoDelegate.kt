package app.cart.snippet.info

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.application.zomato.lorneVioV2.cartPage.view.snippet.infoData.LorneVioV2CartInfoData

/**
 * Builds the card for LorneVioV2CartInfoData items; the class token passed up identifies which
 * item type this renderer handles.
 */
class CartInfoDelegate : CardWidthRenderer<LorneVioV2CartInfoData>(LorneVioV2CartInfoData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<LorneVioV2CartInfoData> {
        val ctx = parent.context
        val cartInfoView = CartInfoView(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The same view is passed twice, once as the holder's item view and once as its data
        // receiver, so bound data lands on it directly.
        return DelegatingViewHolder(cartInfoView, cartInfoView)
    }
}
