/*
 * Creates saving-card holders for the list: each holder gets a full-width, wrap-height SavingView
 * built with the shimmer settings given to this delegate, so every card from one delegate shares
 * the same shimmer config.
 */
package app.cart.snippet.saving

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.SimpleRenderer
import com.facebook.shimmer.Shimmer as ShimmerConfig
import com.application.zomato.lorneVioV2.cartPage.view.snippet.savingSnippet.LorneVioV2CartSavingData

class SavingDelegate(
    val shimmerData: ShimmerConfig? = null
): SimpleRenderer<LorneVioV2CartSavingData>(LorneVioV2CartSavingData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SavingViewHolder {
        val savingView = SavingView(parent.context, shimmerData =  shimmerData).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return SavingViewHolder(savingView, savingView, savingView)
    }
}
