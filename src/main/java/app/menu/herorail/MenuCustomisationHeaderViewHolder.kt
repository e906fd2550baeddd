/*
 * Binds the header of a menu customisation view, driven by showNutrition. With nutrition on, each
 * optional section (nutrients strip, calorie card, disclaimer, restaurant card, tag row) is shown
 * and filled when its data is present and hidden when it is null. With nutrition off, all of those
 * sections are hidden. The nutrients strip is filled later by NutrientsLayoutListener, registered
 * on the container's layout observer because tile widths depend on the measured container width.
 * Nothing is cached between binds, so each call must set every section's visibility again for
 * recycled views.
 */
package app.menu.herorail

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import app.utils.ResourceHelper
import app.ui.recycler.decor.FlexTagRenderer
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout

/**
 * Keeps no bound data of its own; every view is fetched by id from itemView on each bind.
 */
class MenuCustomisationHeaderViewHolder(
    itemView: View,
    val interaction: HeaderInteraction
) : RecyclerView.ViewHolder(itemView) {

    companion object

    /**
     * With showNutrition true, each section follows its own nullable field, so a header with only
     * calorie data shows just the calorie card.
     */
    fun bindHeader(headerData: MenuCustomisationHeaderData, showNutrition: Boolean) {
        if (showNutrition) {
            // dish_tag is only hidden here; the else branch leaves its visibility as the layout or
            // an earlier bind set it.
            itemView.findViewById<View>(R.id.dish_tag).visibility = View.GONE
            headerData.nutrition?.nutrients?.let {
                itemView.findViewById<View>(R.id.scrollview_nutrients_container).visibility = View.VISIBLE
                // Tile widths can only be computed after layout, so filling is deferred to the
                // listener, which unregisters itself after its first call; each bind with
                // nutrients adds one new listener.
                itemView.findViewById<View>(R.id.scrollview_nutrients_container).viewTreeObserver.addOnGlobalLayoutListener(NutrientsLayoutListener(this, it))
            } ?: run {
                itemView.findViewById<View>(R.id.scrollview_nutrients_container).visibility = View.GONE
            }

            headerData.nutrition?.calorie?.let {
                itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout).visibility = View.VISIBLE
                itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout).setData(it)
                itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout).setType(CalorieInfoCardView.Size.MEDIUM)
            } ?: run {
                itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout).visibility = View.GONE
            }

            headerData.nutrition?.disclaimerText?.let {
                itemView.findViewById<ZTextView>(R.id.disclaimerTextView).visibility = View.VISIBLE
                itemView.findViewById<ZTextView>(R.id.disclaimerTextView).setZTextDataDefault(
                    ZTextData.create(12, it, textColorRes = R.color.sushi_grey_700)
                )
            } ?: run {
                itemView.findViewById<ZTextView>(R.id.disclaimerTextView).visibility = View.GONE
            }

            // The restaurant card is an included layout, so its children are looked up by id under
            // it.
            headerData.resCardData?.let {
                itemView.findViewById<View>(R.id.restaurant_card).visibility = View.VISIBLE
                val titleView = itemView.findViewById<View>(R.id.restaurant_card).findViewById<ZTextView>(R.id.res_title)
                val rightImage = itemView.findViewById<View>(R.id.restaurant_card).findViewById<ZRoundedImageView>(R.id.image)
                val subtitleView = itemView.findViewById<View>(R.id.restaurant_card).findViewById<ZTextView>(R.id.res_subtitle)
                val rightRatingV2View = itemView.findViewById<View>(R.id.restaurant_card).findViewById<RatingSnippetItem>(R.id.res_rating)
                // leftImage supplies the picture for the view held as rightImage; with no url
                // nothing is loaded, and the view keeps whatever it last showed.
                rightImage.let { rightImageV ->
                    it.leftImage?.url?.let { url->
                        ZImageLoader.loadImageWithDrawable(rightImageV, null, url, 0, getPlaceholderDrawableDefault(null, rightImageV))
                    }
                }
                // A missing title or subtitle sets the text to null, clearing text left by an
                // earlier bind of a recycled view.
                titleView.text = it.title?.text
                subtitleView.text = it.subtitle?.text
                // The rating view is shown and bound only when ratingSnippetData exists; otherwise
                // it is hidden.
                it.ratingSnippetData?.let { data ->
                    rightRatingV2View?.visibility = View.VISIBLE
                    rightRatingV2View?.let { ratingView ->
                        ratingView.bindRatingData(data, null)
                    }
                } ?: run {
                    rightRatingV2View?.visibility = View.GONE
                }

            } ?: run {
                itemView.findViewById<View>(R.id.restaurant_card).visibility = View.GONE
            }

            // Both a null and an empty tag list hide the row.
            headerData.tagsList?.let {
                if (it.isNotEmpty()) {
                    itemView.findViewById<ViewGroup>(R.id.tagLayout).visibility = View.VISIBLE
                    // Clearing first stops tags from an earlier bind of a recycled view from
                    // piling up.
                    itemView.findViewById<ViewGroup>(R.id.tagLayout).removeAllViews()
                    val inflater = LayoutInflater.from(itemView.context)
                    for (index in it.indices) {
                        val tagData = it[index]
                        var tempView = FlexTagRenderer.createTagView(
                            tag = tagData,
                            tagsLayout = itemView.findViewById<FlexboxLayout>(R.id.tagLayout),
                            inflater = inflater,
                            tagLayoutRes = com.zomato.ui.lib.R.layout.healthy_meal_tag,
                            withMargin = true
                        )
                        // The end margin is set to zerodp, so the spacing between tags comes from
                        // the start margin of the dot added after each tag.
                        tempView.setMarginsFromResourcesDefault(
                                end = R.dimen.zerodp
                        )
                        itemView.findViewById<ViewGroup>(R.id.tagLayout).addView(tempView)
                        // Dots go only between tags: three tags give tag, dot, tag, dot, tag, five
                        // children in all.
                        if (index < it.size - 1) {
                            val textView = ZTextView(itemView.context)
                            textView.text = ResourceHelper.getString(R.string.middle_dot)
                            textView.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_200))
                            textView.setMarginsFromResourcesDefault(start = R.dimen.size_3)
                            itemView.findViewById<ViewGroup>(R.id.tagLayout).addView(textView)
                        }
                    }
                }
                else {
                    itemView.findViewById<ViewGroup>(R.id.tagLayout).visibility = View.GONE
                }
            }?:run {
                itemView.findViewById<ViewGroup>(R.id.tagLayout).visibility = View.GONE
            }
        }
        else {
            // Every section the nutrition branch may show is hidden here, so a recycled holder
            // bound with showNutrition false carries none of them over.
            itemView.findViewById<View>(R.id.scrollview_nutrients_container).visibility = View.GONE
            itemView.findViewById<View>(R.id.nutrients_container).visibility = View.GONE
            itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout).visibility = View.GONE
            itemView.findViewById<ZTextView>(R.id.disclaimerTextView).visibility = View.GONE
            itemView.findViewById<View>(R.id.restaurant_card).visibility = View.GONE
            itemView.findViewById<ViewGroup>(R.id.tagLayout).visibility = View.GONE
        }
    }

    /**
     * Callback type for interaction, taking the clicked position.
     */
    interface HeaderInteraction {
        fun onPositionClicked(pos: Int)
    }
}
