/*
 * Builds rating rows whose item view is a LorneVioRatingView created in code rather than inflated
 * from a layout. The optional listener is passed into every view it creates, and binding is left
 * to the base renderer and the delegating holder.
 */
package app.lornevio.snippets.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.application.zomato.lorneVio.success.viewRenderer.LorneVioRatingData
import com.application.zomato.lorneVio.success.viewRenderer.LorneVioRatingView

class LorneVioRatingRenderer(private val ratingListener: LorneVioRatingView.Interaction? = null) :
    CardWidthRenderer<LorneVioRatingData>(LorneVioRatingData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<LorneVioRatingData> {
        val context = parent.context
        val ratingView = LorneVioRatingView(context = context, interaction = ratingListener)
        // Full width and wrap-content height are set here because the view is created in code, so
        // no layout file supplies its params before RecyclerView measures it.
        ratingView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // One LorneVioRatingView acts as both the item view and the receiver of data sent to the
        // holder.
        return LorneVioRatingViewHolder(
            ratingView = ratingView,
            view = ratingView,
            senderInteraction = ratingView
        )
    }
}
