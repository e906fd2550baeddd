/*
 * Renders one RHScoreItemRendererData in a scaled horizontal list. createViewHolder inflates
 * item_rating_score without attaching it to the parent. bindView lets the base renderer bind
 * first, then writes the score and its label into the two text views.
 */
package app.review.rating.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.application.zomato.R
import com.application.zomato.review.display.data.RHScoreItemRendererData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * One score of a restaurant's rating highlights, in a horizontal list: the score above its label.
 * An item without data shows neither.
 */
class RatingScoreRenderer :
    BaseScaleRenderer<RHScoreItemRendererData, SimpleViewHolder>(RHScoreItemRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder =
        SimpleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rating_score, parent, false))

    override fun bindView(item: RHScoreItemRendererData, viewHolder: SimpleViewHolder?) {
        super.bindView(item, viewHolder)
        // With no holder there is no view to write into, so binding stops.
        val view = viewHolder?.itemView ?: return
        val score = item.rhScoreItemData
        // The safe call skips a text whose view id is missing from the layout; the other text is
        // still set.
        view.findViewById<ZTextView>(R.id.rating_score)?.setZTextDataDefault(ZTextData.create(33, TextData(score?.score)))
        view.findViewById<ZTextView>(R.id.rating_score_text)?.setZTextDataDefault(ZTextData.create(12, TextData(score?.text)))
    }
}
