/*
 * Wraps a rating view in a holder that hands the item view and its data receiver to
 * DelegatingViewHolder, which then takes over delivering bound rating data.
 */
package app.lornevio.snippets.type3

import android.view.View
import app.rv.holders.DelegatingViewHolder
import app.ui.animation.DataReceiver
import com.application.zomato.lorneVio.success.viewRenderer.LorneVioRatingData
import com.application.zomato.lorneVio.success.viewRenderer.LorneVioRatingView

class LorneVioRatingViewHolder(
    ratingView: LorneVioRatingView,
    view: View,
    senderInteraction: DataReceiver<LorneVioRatingData>
) : DelegatingViewHolder<LorneVioRatingData>(view, senderInteraction)
