/*
 * Renders the rider rating card and owns the list of rating tags, acting as the
 * RatingTagInteraction that tag delegates call back. bindView stores the item, sets the texts,
 * feeds rate items to FeedbackRateView and attaches a RiderFeedbackClickListener, which updates
 * selectedRating and refills the adapter. createViewHolder wires the one shared adapter into a
 * flex-laid-out RecyclerView. onChanged gathers the selected tags and reports them together with
 * the rating. Because riderData, selectedRating and adapter are renderer fields, every row bound
 * by this renderer shares them.
 */
package app.crystal.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.util.FlexBoxManager
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView
import com.zomato.ui.lib.atom.ZTextView

class RiderRatingSnippetRenderer(val interaction: RiderTipOptionCallback) : BaseScaleRenderer<RiderRatingSnippetData, SimpleViewHolder>(RiderRatingSnippetData::class.java), RatingTagInteraction {

    /**
     * Holds the most recently bound item; onChanged takes postParams from it.
     */
    var riderData: RiderRatingSnippetData? = null
    /**
     * 0 means no rating is selected; RiderFeedbackClickListener sets this value.
     */
    var selectedRating = 0
    /**
     * A single adapter per renderer, set on every view holder created below.
     */
    val adapter = UniversalAdapter(listOf(RatingTagDelegate(this)))

    override fun bindView(item: RiderRatingSnippetData,vh: SimpleViewHolder?) {
        super.bindView(item, vh)
        riderData = item
        vh?.itemView?.let { itemView ->
            with(itemView) {
                findViewById<ZTextView>(R.id.title)?.setZTextDataDefault(ZTextData.Companion.create(
                        24,
                        item.title,
                        themeColor = android.R.attr.textColorPrimary
                ))
                findViewById<ZTextView>(R.id.subtitle)?.setZTextDataDefault(ZTextData.Companion.create(
                        12,
                        item.subtitle,
                        colorResId = R.color.sushi_grey_600
                ))

                findViewById<FeedbackRateView>(R.id.ratingView).setData(item.rateItems)
                findViewById<FeedbackRateView>(R.id.ratingView)?.setInteraction(RiderFeedbackClickListener(itemView,this@RiderRatingSnippetRenderer,item))

            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        val vh = SimpleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_crystal_rider_rating, parent, false))
        val flexBoxLayoutManager = FlexBoxManager(parent.context).apply {
            flexWrap = 1
            alignItems = 1
        }
        vh.itemView.findViewById<RecyclerView>(R.id.riderFeedbackFlexLayout)?.layoutManager = flexBoxLayoutManager
        vh.itemView.findViewById<RecyclerView>(R.id.riderFeedbackFlexLayout)?.adapter = adapter
        return vh
    }

    /**
     * Take selected tags "Polite" and "On time" with ids 3 and 7. They give the text "Polite, On
     * time, ", keeping the trailing separator, and the list [3, 7]. Tags that are unselected,
     * null-selected or not RatingTagData are skipped.
     */
    override fun onChanged() {
        val tags = StringBuilder()
        val tagsList = arrayListOf<Int>()
        adapter.items.forEach { baseData ->
            (baseData as? RatingTagData)?.let {
                if (it.isSelected == true) {
                    tags.append(it.title).append(", ")
                    it.id?.let { id -> tagsList.add(id.toInt()) }
                }
            }
        }
        // Tag text is sent as null when no tag is selected.
        interaction.onRiderTipDataChanged(selectedRating, if (tags.isNotEmpty()) tags.toString() else null, tagsList, riderData?.postParams)
    }


}
