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
import app.ui.tags.FlexTagRenderer
import kotlinx.android.synthetic.main.layout_menu_customisation_header.view.*

class MenuCustomisationHeaderViewHolder(
    itemView: View,
    val interaction: HeaderInteraction
) : RecyclerView.ViewHolder(itemView) {

    companion object

    // Binds the header. When showNutrition is false every optional section is hidden, so a
    // recycled holder never keeps sections from an earlier bind.
    fun bindHeader(headerData: MenuCustomisationHeaderData, showNutrition: Boolean) {
        if (showNutrition) {
            // The dish tag is hidden whenever nutrition is shown, and the else branch never
            // changes it.
            itemView.dish_tag.visibility = View.GONE
            headerData.nutrition?.nutrients?.let {
                itemView.scrollview_nutrients_container.visibility = View.VISIBLE
                // Widths depend on the container's measured width, which is only known after
                // layout, so sizing is deferred to a one-shot global layout listener.
                itemView.scrollview_nutrients_container.viewTreeObserver.addOnGlobalLayoutListener(NutrientsLayoutListener(this, it))
            } ?: run {
                itemView.scrollview_nutrients_container.visibility = View.GONE
            }

            headerData.nutrition?.calorie?.let {
                itemView.calorie_info_card_layout.visibility = View.VISIBLE
                itemView.calorie_info_card_layout.setData(it)
                itemView.calorie_info_card_layout.setType(CalorieInfoCardView.Size.MEDIUM)
            } ?: run {
                itemView.calorie_info_card_layout.visibility = View.GONE
            }

            headerData.nutrition?.disclaimerText?.let {
                itemView.disclaimerTextView.visibility = View.VISIBLE
                itemView.disclaimerTextView.setZTextDataDefault(
                    ZTextData.create(12, it, textColorRes = R.color.sushi_grey_700)
                )
            } ?: run {
                itemView.disclaimerTextView.visibility = View.GONE
            }

            // The restaurant card is an included layout, so its children are looked up by id under
            // it rather than through the synthetic accessors.
            headerData.resCardData?.let {
                itemView.restaurant_card.visibility = View.VISIBLE
                val titleView = itemView.restaurant_card.findViewById<ZTextView>(R.id.res_title)
                val rightImage = itemView.restaurant_card.findViewById<ZRoundedImageView>(R.id.image)
                val subtitleView = itemView.restaurant_card.findViewById<ZTextView>(R.id.res_subtitle)
                val rightRatingV2View = itemView.restaurant_card.findViewById<RatingSnippetItem>(R.id.res_rating)
                // The image is only loaded when a URL is present; without one the view keeps
                // whatever was loaded before.
                rightImage.let { rightImageV ->
                    it.leftImage?.url?.let { url->
                        ZImageLoader.loadImageWithDrawable(rightImageV, null, url, 0, getPlaceholderDrawableDefault(null, rightImageV))
                    }
                }
                titleView.text = it.title?.text
                subtitleView.text = it.subtitle?.text
                // The rating view is looked up by id and may be absent, so both branches use safe
                // calls.
                it.ratingSnippetData?.let { data ->
                    rightRatingV2View?.visibility = View.VISIBLE
                    rightRatingV2View?.let { ratingView ->
                        ratingView.bindRatingData(data, null)
                    }
                } ?: run {
                    rightRatingV2View?.visibility = View.GONE
                }

            } ?: run {
                itemView.restaurant_card.visibility = View.GONE
            }

            headerData.tagsList?.let {
                // An empty list is treated like null: the tag row is hidden.
                if (it.isNotEmpty()) {
                    itemView.tagLayout.visibility = View.VISIBLE
                    // Clears tags from a previous bind; without this, recycled holders would
                    // append duplicates.
                    itemView.tagLayout.removeAllViews()
                    val inflater = LayoutInflater.from(itemView.context)
                    for (index in it.indices) {
                        val tagData = it[index]
                        var tempView = FlexTagRenderer.createTagView(
                            tagData = tagData,
                            container = itemView.tagLayout,
                            inflater = inflater,
                            attachToRoot = false,
                            isFirst = index == 0
                        )
                        tempView.setMarginsFromResourcesDefault(
                                endRes = R.dimen.zerodp
                        )
                        itemView.tagLayout.addView(tempView)
                        // A middle dot goes between tags but not after the last one, so 3 tags
                        // give 5 children: tag, dot, tag, dot, tag.
                        if (index < it.size - 1) {
                            val textView = ZTextView(itemView.context)
                            textView.text = ResourceHelper.getString(R.string.middle_dot)
                            textView.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_200))
                            textView.setMarginsFromResourcesDefault(startRes = R.dimen.size_3)
                            itemView.tagLayout.addView(textView)
                        }
                    }
                }
                else {
                    itemView.tagLayout.visibility = View.GONE
                }
            }?:run {
                itemView.tagLayout.visibility = View.GONE
            }
        }
        else {
            // nutrients_container is hidden only here. The nutrition branch shows the scroll
            // container but never resets this inner view's visibility.
            itemView.scrollview_nutrients_container.visibility = View.GONE
            itemView.nutrients_container.visibility = View.GONE
            itemView.calorie_info_card_layout.visibility = View.GONE
            itemView.disclaimerTextView.visibility = View.GONE
            itemView.restaurant_card.visibility = View.GONE
            itemView.tagLayout.visibility = View.GONE
        }
    }

    interface HeaderInteraction {
        fun onPositionClicked(pos: Int)
    }
}
