/*
 * Binds a customisation header row: it inflates the header layout, then colours and fills the
 * title, tag, rating badge and truncated description from MenuCustomisationHeaderData. Colours
 * come from the item's bottom-sheet colour config when one exists, and fall back to black and grey
 * when it doesn't. A full bind ends by calling the holder's bindHeader with a healthy-meal flag. A
 * rebind whose first payload is 1 repeats only that call and leaves the rest of the row as it was.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.menu.herorail.CustomisationHeaderClickListener
import app.menu.herorail.MenuCustomisationHeaderViewHolder
import app.menu.herorail.MenuCustomisationHeaderViewHolder.HeaderInteraction
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.ZMenuRating
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault

/**
 * The HeaderInteraction given here is handed to every holder this renderer creates.
 */
class MenuCustomisationHeaderDelegate(
    val interaction: HeaderInteraction
) : BaseScaleRenderer<MenuCustomisationHeaderData, MenuCustomisationHeaderViewHolder>(MenuCustomisationHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): MenuCustomisationHeaderViewHolder {
        // The layout is inflated with attachToRoot false, so it takes the parent's layout params
        // but is not added to the parent here.
        return MenuCustomisationHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_menu_customisation_header,
                parent,
                false), interaction
        )
    }

    override fun bindView(
        item: MenuCustomisationHeaderData,
        holder: MenuCustomisationHeaderViewHolder?
    ) {
        super.bindView(item, holder)

        holder?.apply {
            // the default colours are applied when no colour config is present
            item.customizationHelperData.takeIf {
                it?.customisationBottomSheetColorConfig != null
            }?.let {
                val context = ResourceHelper.context
                // The title colour is also applied to the subtitle. It falls back to black when
                // the context is null or the config colour does not resolve.
                val titleColor = context?.getColorFromData(it.customisationBottomSheetColorConfig?.headerColorConfig?.titleTextColor) ?: ResourceHelper.getColor(R.color.sushi_black)
                itemView.findViewById<ZTextView>(R.id.title).setTextColor(titleColor)
                itemView.findViewById<ZTextView>(R.id.subtitle).setTextColor(titleColor)
                val subtitleColor = context?.getColorFromData(it.customisationBottomSheetColorConfig?.headerColorConfig?.subtitleTextColor) ?: ResourceHelper.getColor(R.color.sushi_grey_700)
                itemView.findViewById<ZTruncatedTextView>(R.id.subtitle1).setTextColor(subtitleColor)
                // The separator has no fallback colour, so it changes only when a config colour
                // resolves.
                context?.let { context ->
                    context.getColorFromData(it.customisationBottomSheetColorConfig?.headerColorConfig?.separatorColor)?.let { color ->
                        itemView.findViewById<NitroZSeparator>(R.id.top_section_separator).setSeparatorColor(color)
                    }
                }
                // Returning Unit keeps this block non-null, so the default colours below are not
                // applied on top of the config ones.
                Unit
            } ?: run {
                val color = ResourceHelper.getColor(R.color.sushi_black)
                itemView.findViewById<ZTextView>(R.id.title).setTextColor(color)
                itemView.findViewById<ZTextView>(R.id.subtitle).setTextColor(color)
                val subtitleColor = ResourceHelper.getColor(R.color.sushi_grey_700)
                itemView.findViewById<ZTruncatedTextView>(R.id.subtitle1).setTextColor(subtitleColor)
            }
            itemView.findViewById<ZTextView>(R.id.title).text = item.title
            // The plain subtitle is hidden on every bind, whatever the data holds.
            itemView.findViewById<ZTextView>(R.id.subtitle).visibility = View.GONE
            item.tagData?.let {
                itemView.findViewById<ZTag>(R.id.dish_tag).setTagData(it)
                itemView.findViewById<ZTag>(R.id.dish_tag).visibility = View.VISIBLE
            } ?: run {
                itemView.findViewById<ZTag>(R.id.dish_tag).visibility = View.GONE
            }

            item.rating?.let { ratingData ->

                // the last number found in the text is used
                val total_ratings: Int?
                if(ratingData.totalRatings != null){
                    ratingData.totalRatings?.trim()?.toString().let {
                        // For example, "based on 120 reviews" splits into four parts and only
                        // "120" parses, so the count is 120. Text such as "1.2K" gives no integer,
                        // and the count is null.
                        total_ratings = it?.split("\\s".toRegex())?.mapNotNull { part -> part.toIntOrNull() }?.lastOrNull()
                    }
                }else{
                    total_ratings = null
                }

                // The badge is shown only when a whole number was found; otherwise it is hidden
                // even if a rating value exists.
                if(total_ratings != null && ratingData.totalRatings != null){

                    itemView.findViewById<ZMenuRating>(R.id.dish_rating_bar).apply {
                        visibility = View.VISIBLE

                        setStrokedBackgroundDefault(ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_yellow_100),
                            resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_micro).toFloat(),
                            ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_yellow_300),
                            resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_point_five))

                        // A fresh RatingData carries the source value and only the parsed count as
                        // tag text, so the badge shows "120" rather than the full sentence.
                        with(RatingData()) {
                            value = ratingData.value
                            tagText = TextData(total_ratings.toString())
                            setRating(this)
                        }

                        setMarginsFromResourcesDefault(end = R.dimen.sushi_spacing_macro)
                    }
                } else {
                    // Resetting the end margin to zero here means a holder bound earlier with a
                    // rating does not keep the wider margin.
                    itemView.findViewById<ZMenuRating>(R.id.dish_rating_bar).setMarginsFromResourcesDefault(
                        end = R.dimen.zerodp)
                    itemView.findViewById<ZMenuRating>(R.id.dish_rating_bar).visibility = View.GONE
                }
            } ?: run {
                itemView.findViewById<ZMenuRating>(R.id.dish_rating_bar).visibility = View.GONE
            }
            // The read-more tail uses the config title colour when both it and a context exist.
            // Otherwise it uses black, which also covers a colour that does not resolve.
            val color2 = item.customizationHelperData?.customisationBottomSheetColorConfig?.headerColorConfig?.titleTextColor.takeIf {
                it != null && ResourceHelper.context != null
            }?.let {
                ResourceHelper.context?.getColorFromData(it)
            } ?: ResourceHelper.getColor(R.color.sushi_black)
            // Tail text, truncate flag, colour and click listener are all assigned before the
            // description text is set below.
            with(itemView.findViewById<ZTruncatedTextView>(R.id.subtitle1)){
                tailText = ResourceHelper.getString(R.string.small_read_more)
                truncate = item.truncate
                tailColor = color2
                tailClickListener = CustomisationHeaderClickListener(this@apply, item, color2)
            }
            // A null or blank description hides the view. A non-blank one is set, and the view
            // is shown again.
            item.subtitle1?.takeIf { it.isNotBlank() }?.let {
                itemView.findViewById<ZTruncatedTextView>(R.id.subtitle1).setTextWithTruncation(it)
                itemView.findViewById<ZTruncatedTextView>(R.id.subtitle1).visibility = View.VISIBLE
            }?: run {
              itemView.findViewById<ZTruncatedTextView>(R.id.subtitle1).visibility = View.GONE
            }
            // The flag is true only for HealthyMeal items.
            bindHeader(item, item.menuType == CustomizationType.HealthyMeal)
        }
    }

    override fun rebindView(
        item: MenuCustomisationHeaderData,
        holder: MenuCustomisationHeaderViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // Only a first payload equal to 1 triggers the partial rebind. An empty list gives null
        // from getOrNull, and other payloads do nothing beyond the base rebind.
        if (payloads.getOrNull(0) == 1) {
            holder?.apply {
                bindHeader(item, item.menuType == CustomizationType.HealthyMeal)
            }
        }
    }
}
