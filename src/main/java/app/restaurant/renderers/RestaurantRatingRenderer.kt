/*
 * Renders a rating header from RestaurantRatingViewRendererData, whose restaurantRatingViewData
 * list supplies the delivery entry at index 0 and the dining entry at index 1. bindView sets
 * padding and margins, stores both entries on the RestaurantRatingViewHolder, then fills each half
 * the same way: rating snippet, votes texts, underline, tag padding and an optional top-right
 * button. A missing entry hides that half's views. createViewHolder inflates rating_header_v2 and
 * hands the interaction object to the holder.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.restaurant.viewholders.RestaurantRatingViewHolder
import app.collections.ListUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZTextData
import unnamed.RatingActionClickListener
import com.application.zomato.R

class RestaurantRatingRenderer(private val interaction: RestaurantRatingViewHolder.RestaurantAdapterInteraction) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(RestaurantRatingViewRendererData::class.java) {

    override fun bindView(data: UniversalRvData, c: RecyclerView.ViewHolder?) {
        // The cast throws ClassCastException for any other UniversalRvData subtype; a null holder
        // skips all binding below.
        val rendererData: RestaurantRatingViewRendererData = data as RestaurantRatingViewRendererData
        val holder = c as RestaurantRatingViewHolder?
        super.bindView(rendererData, holder)

        if (holder != null) {
            // With a layout config, its padding and margin resource ids are resolved against the
            // item view's context. Without one, the page-side spacing goes to start, top and end
            // and dimen_0 to the bottom, and padding is left unchanged.
            rendererData.layoutConfigData?.let {
                holder.itemView.setPadding(
                    holder.itemView.getContext().getPixelOffset(it.paddingStart),
                    holder.itemView.getContext().getPixelOffset(it.paddingTop),
                    holder.itemView.getContext().getPixelOffset(it.paddingEnd),
                    holder.itemView.getContext().getPixelOffset(it.paddingBottom))
                holder.itemView.setMarginsFromResources(it.marginStart, it.marginTop, it.marginEnd, it.marginBottom)
            } ?: apply {
                val horizontalMargin = R.dimen.sushi_spacing_page_side
                val bottomMargin = R.dimen.dimen_0
                holder.itemView.setMarginsFromResources(horizontalMargin, horizontalMargin, horizontalMargin, bottomMargin)
            }

            // Entry 0 feeds the delivery half and entry 1 the dining half; when the list is null,
            // both holder fields become null and both halves are hidden below.
            holder.deliveryRatingData = rendererData.restaurantRatingViewData?.let { ListUtils.getOrNull(it, 0) }
            holder.diningRatingData = rendererData.restaurantRatingViewData?.let { ListUtils.getOrNull(it, 1) }

            // manage delivery rating data
            val deliveryRatingData = holder.deliveryRatingData
            // These three views are switched back on explicitly because the else branch hides them
            // when an earlier item lacked delivery data.
            if (deliveryRatingData != null) {

                // show the delivery rating and votes
                holder.deliveryRatingSnippet.visibility = View.VISIBLE
                holder.deliveryVotes.visibility = View.VISIBLE
                holder.deliveryVotesText.visibility = View.VISIBLE

                val ratingSnippetDelivery = deliveryRatingData.ratingSnippetItemData
                // The snippet is hidden when the entry has no ratingSnippetItemData; otherwise the
                // holder's styling runs before the snippet item is set.
                ratingSnippetDelivery?.let {
                    val ratingdataText = holder.deliveryRatingSnippet
                    ratingdataText?.let {
                        holder.styleRatingData(ratingSnippetDelivery)
                        ratingdataText.setRatingSnippetItem(ratingSnippetDelivery)
                    } ?: apply { holder.deliveryRatingSnippet.visibility = View.GONE }
                } ?: apply { holder.deliveryRatingSnippet.visibility = View.GONE}

                holder.deliveryVotes?.setZTextData(ZTextData.create(32, deliveryRatingData.subtitle1))

                holder.deliveryVotesText?.setZTextData(ZTextData.create(12, deliveryRatingData.subtitle2))

                // shouldShowUnderline is a nullable Boolean, so both null and false hide the
                // underline.
                if (deliveryRatingData.shouldShowUnderline == true && holder.deliveryUnderline != null) {
                    holder.deliveryUnderline.visibility = View.VISIBLE
                } else {
                    holder.deliveryUnderline.visibility = View.GONE
                }

                holder.deliveryTag.setTagData(deliveryRatingData.tagData)

                // Default padding is applied only when the tag data or its tagSize is null; when a
                // size is present, this code leaves the tag's padding alone.
                if (deliveryRatingData.tagData?.tagSize == null) {
                    // setting default padding
                    val verticalPadding = ResourceHelper.getDimensionPixelSize(R.dimen.padding_tiny)
                    val horizontalPadding = ResourceHelper.getDimensionPixelSize(R.dimen.padding_bit_small)
                    holder.deliveryTag.setPadding(
                        horizontalPadding, verticalPadding, horizontalPadding,
                        verticalPadding
                    )
                }

                // setting the button on the top right
                holder.deliveryRatingInfo.setIconViewData(deliveryRatingData.topRightButton?.prefixIcon)
                // The click listener is set only when an action exists; any listener from an
                // earlier bind is cleared first so the recycled view does not keep it.
                holder.deliveryRatingInfo.setOnClickListener(null)
                holder.deliveryRatingInfo.isClickable = false
                deliveryRatingData.topRightButton?.let { deliveryTopRightButton ->
                    deliveryTopRightButton.clickAction?.let {
                        // The delivery half passes 0 here and the dining half passes 1, the same
                        // values as their list indices.
                        holder.deliveryRatingInfo.setOnClickListener(
                            RatingActionClickListener(
                                0,
                                it,
                                holder
                            )
                        )
                    }
                }

            } else {
                // Hiding every delivery view keeps a recycled holder from showing the previous
                // item's delivery rating.
                holder.deliveryRatingSnippet.visibility = View.GONE
                holder.deliveryVotes.visibility = View.GONE
                holder.deliveryVotesText.visibility = View.GONE
                holder.deliveryUnderline.visibility = View.GONE
                holder.deliveryTag.visibility = View.GONE
                holder.deliveryRatingInfo.visibility = View.GONE
            }

            // manage dining rating data
            val diningRatingData = holder.diningRatingData
            // The dining half repeats the delivery steps, reading from entry 1 and passing 1 to
            // its click listener.
            if (diningRatingData != null) {
                // showing the dining rating elements
                holder.diningRatingSnippet.visibility = View.VISIBLE
                holder.diningVotes.visibility = View.VISIBLE
                holder.diningVotesText.visibility = View.VISIBLE

                val ratingSnippetDining = diningRatingData.ratingSnippetItemData
                // As with delivery, a missing ratingSnippetItemData hides the dining snippet
                // instead of leaving stale content.
                ratingSnippetDining?.let {
                    val ratingdataText = holder.diningRatingSnippet
                    ratingdataText?.let {
                        holder.styleRatingData(ratingSnippetDining)
                        ratingdataText.setRatingSnippetItem(ratingSnippetDining)
                    } ?: apply { holder.diningRatingSnippet.visibility = View.GONE }
                } ?: apply { holder.diningRatingSnippet.visibility = View.GONE }

                holder.diningVotes?.setZTextData(ZTextData.create(32, diningRatingData.subtitle1))

                holder.diningVotesText?.setZTextData(ZTextData.create(12, diningRatingData.subtitle2))

                // A null or false shouldShowUnderline hides the dining underline.
                if (diningRatingData.shouldShowUnderline == true && holder.diningUnderline != null) {
                    holder.diningUnderline.visibility = View.VISIBLE
                } else {
                    holder.diningUnderline.visibility = View.GONE
                }

                holder.diningTag.setTagData(diningRatingData.tagData)

                // Dining tag padding falls back to the same default resources whenever no tagSize
                // is given.
                if (diningRatingData.tagData?.tagSize == null) {
                    // setting default padding
                    val verticalPadding = ResourceHelper.getDimensionPixelSize(R.dimen.padding_tiny)
                    val horizontalPadding = ResourceHelper.getDimensionPixelSize(R.dimen.padding_bit_small)
                    holder.diningTag.setPadding(
                        horizontalPadding, verticalPadding, horizontalPadding,
                        verticalPadding
                    )
                }

                // setting the button on the top right
                holder.diningRatingInfo.setIconViewData(diningRatingData.topRightButton?.prefixIcon)
                // Any listener from an earlier bind is cleared and the view made non-clickable,
                // and a new listener is set only if the button has a clickAction.
                holder.diningRatingInfo.setOnClickListener(null)
                holder.diningRatingInfo.isClickable = false
                diningRatingData.topRightButton?.let { diningTopRightButton ->
                    diningTopRightButton.clickAction?.let {
                        holder.diningRatingInfo.setOnClickListener(
                            RatingActionClickListener(
                                1,
                                it,
                                holder
                            )
                        )
                    }
                }

            } else {
                // Hiding every dining view keeps a recycled holder from showing the previous
                // item's dining rating.
                holder.diningRatingSnippet.visibility = View.GONE
                holder.diningVotes.visibility = View.GONE
                holder.diningVotesText.visibility = View.GONE
                holder.diningUnderline.visibility = View.GONE
                holder.diningTag.visibility = View.GONE
                holder.diningRatingInfo.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The interaction object is passed to the holder; the renderer's own bind code never calls
        // it.
        return RestaurantRatingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rating_header_v2, parent, false), interaction)
    }
}
