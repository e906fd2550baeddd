/*
 * Renders item-rating snippets inside the shared journey frame. createViewHolder nests the
 * item-rate layout into the base view's child container and wraps it in a RateSnippetViewHolder.
 * bindView stores the FeedbackItemRateSnippetData on the holder and sets the title. It then lays
 * out the title and rate items either stacked or side by side, and passes the items, selection
 * mode, spacing and listeners to the rate items view. Both layout branches assign new params to
 * the title, the container and the rate items view, so sizes from the other branch are overwritten
 * on a recycled holder.
 */
package feedback.snippet.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.feedback.rate.holder.RateItemSelectionListener
import app.feedback.rate.holder.RateSnippetClickListener
import app.feedback.rate.holder.RateSnippetViewHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class FeedbackItemRateAdapter(val listener: RateSnippetViewHolder.RateSnippetListener? = null) :
        BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackItemRateSnippetData::class.java) {


    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        // The renderer is registered for FeedbackItemRateSnippetData, so any other type here fails
        // with ClassCastException.
        val itemRate = data as FeedbackItemRateSnippetData
        val vh = viewHolder as RateSnippetViewHolder?
        super.bindView(data, vh)
        vh?.let {
            // This must be set before the click-listener step below, which reads vh.snippetData
            // rather than itemRate.
            vh.snippetData = itemRate
            vh.bind(itemRate)
            //Title
            vh.titleView.setZTextDataDefault(itemRate.title)

            /*Rate items position handling: "bottom_align" stacks the rate items below the title,
            otherwise they are kept to the right of the title.*/

            if(itemRate.rateItemsPosition == "bottom_align"){

                // The stacked layout gives the title full width and puts the items below it,
                // aligned to start with a macro top margin.
                vh.rootLayout?.orientation = LinearLayout.VERTICAL

                vh.titleView?.gravity = Gravity.START

                val titleParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )

                vh.titleView?.layoutParams = titleParams


                val rateItemsContainerParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                rateItemsContainerParams.gravity = Gravity.START
                rateItemsContainerParams.setMargins(0, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), 0, 0)
                vh.smileyContainer?.layoutParams = rateItemsContainerParams

                val lp = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
                lp.gravity = Gravity.START
                vh.rateItemsView?.layoutParams = lp

            } else {

                // weightSum 10 with weights 4 and 6 splits the width 40/60, and width 0 lets the
                // weights decide it. For example, a 1000px row gives the title 400px and the rate
                // items 600px.
                vh.rootLayout?.weightSum = 10f

                vh.rootLayout?.orientation = LinearLayout.HORIZONTAL
                //Title layout params
                val titleParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        4f
                )

                vh.titleView?.layoutParams = titleParams

                //Smiley container layout params

                val rateItemsContainerParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        6f
                )
                // END gravity on both the container and the inner view pushes the rate items to
                // the trailing edge of their 60% share.
                rateItemsContainerParams.gravity = Gravity.END
                vh.smileyContainer?.layoutParams = rateItemsContainerParams

                //Smiley rate container layout params
                val lp = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
                lp.gravity = Gravity.END
                vh.rateItemsView?.layoutParams = lp

            }

//Rate Items
            vh.rateItemsView?.setData(itemRate.rateItems)
            // The multi-selection flag is reapplied on every bind, so a recycled holder takes the
            // current item's mode.
            vh.rateItemsView?.setMultiSelection(itemRate.isMultiSelect)

            // Only the first rate item decides the spacing. If it carries TagData, the wider
            // spacing_10 gap is used. Any other data, or a null or empty list, gives the nano gap.
            val item = itemRate.rateItems?.getOrNull(0)
            if (item?.data is TagData) {
                vh.rateItemsView?.horizontalSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.ui_sushi_spacing_10)
            } else {
                vh.rateItemsView?.horizontalSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }
            // A new selection listener tied to this holder replaces whatever the recycled view
            // had.
            vh.rateItemsView?.setInteraction(RateItemSelectionListener(vh))

            // The click listener is only attached when the item is expandable. Otherwise any
            // listener left on a recycled holder by an earlier item is cleared.
            vh.snippetData?.takeIf {
                it.isExpandable
            }?.let {expandable ->
                vh.rootView?.setOnClickListener(RateSnippetClickListener(expandable,vh))

            } ?: vh.rootView?.setOnClickListener(null)
        }

    }

    /**
     * The snippet layout is inflated against the child container without attaching it, so it gets
     * FrameLayout params; it is then added explicitly.
     */
    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.feedback_journey_base_view, group, false)
        val v = LayoutInflater.from(group.context).inflate(R.layout.feedback_itemrate_snippet,
                view.findViewById<FrameLayout>(R.id.child_container), false)
        view.findViewById<FrameLayout>(R.id.child_container).addView(v)
        return RateSnippetViewHolder(view, listener)
    }
}
