/*
 * Ties the saving card's shimmer to the holder's two callbacks: the primary action reapplies the
 * shimmer state from the bound data, and the secondary action only stops the animation, leaving
 * visibility as it was.
 */
package app.cart.snippet.saving

import android.view.View
import app.rv.holders.WindowAwareViewHolder
import app.ui.animation.DataReceiver
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.snippet.savingSnippet.LorneVioV2CartSavingData
import com.facebook.shimmer.ShimmerFrameLayout

class SavingViewHolder(
    val savingView: SavingView,
    view: View,
    receiver: DataReceiver<LorneVioV2CartSavingData>
) : WindowAwareViewHolder<LorneVioV2CartSavingData>(view, receiver) {

    override fun onPrimaryAction() {
        savingView.updateShimmerState()
    }

    override fun onSecondaryAction() {
        savingView.findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer).stopShimmer()
    }
}
