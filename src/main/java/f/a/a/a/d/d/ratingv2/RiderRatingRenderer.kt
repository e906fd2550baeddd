/*
 * Renders a rider rating row either as a star bar or as a FeedbackRateView, depending on
 * rating.type. Every rating change passes through updateRating, which stores the value on the
 * item, sets the subtitle from the title map, shows the tag list, reports the rating to
 * interaction and loads that value's tags into the adapter. Tag toggles come back through
 * onChanged, which reports the same rating along with the selected tags. The renderer holds one
 * adapter and one rating field, so all rows it creates share them.
 */
package f.a.a.a.d.d.ratingv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.crystal.rv.delegates.RatingTagDelegate
import app.crystal.rv.delegates.RatingTagInteraction
import app.location.TrackingDispatcher
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.util.FlexBoxManager
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.utils.ListUtils

class RiderRatingRenderer(val interaction: RiderRatingInteraction) : BaseScaleRenderer<RiderRatingSnippetData, SimpleViewHolder>(RiderRatingSnippetData::class.java), RatingTagInteraction {
    /**
     * Holds the last value set by updateRating or reset by RiderRatingRateListener; onChanged
     * reports this value together with the tags.
     */
    var rating: Int = DEFAULT_RATING

    companion object {
        const val DEFAULT_RATING = 0
    }

    /**
     * A single tag adapter, with this renderer as its RatingTagInteraction; every holder built in
     * createViewHolder attaches it.
     */
    val adapter = UniversalAdapter(listOf(RatingTagDelegate(this)))

    override fun bindView(item: RiderRatingSnippetData, holder: SimpleViewHolder?) {
        super.bindView(item, holder)
        holder?.itemView?.apply {
            item.let { itemData ->
                title?.setZTextDataDefault(
                    ZTextData.Companion.create(
                        textSize = 24,
                        textColorAttr = android.R.attr.textColorPrimary,
                        zTextData = itemData.title
                    )
                )

                when {
                    // Only the exact type "star" selects the star bar; a null rating or any other
                    // type falls through to the FeedbackRateView branch.
                    itemData.rating?.type == "star" -> {
                        start_rating_bar.visibility = View.VISIBLE
                        ratingView.visibility = View.GONE
                        // A zero or negative stored value counts as no rating, so the bar is
                        // cleared and updateRating is not called.
                        val value = itemData?.rating?.value?.toInt()?.takeIf { it > 0 }
                        if (value != null) {
                            start_rating_bar?.rating = value
                            // Restoring a stored rating goes through updateRating, so binding also
                            // reports the rating to interaction and reloads the tags.
                            updateRating(this, itemData, value)
                        } else {
                            start_rating_bar?.rating = 0
                        }
                        start_rating_bar?.setOnRatingChangeListener { stars ->
                            updateRating(this, itemData, stars)
                            // The change is taken as handled.
                            true
                        }
                    }
                    else -> {
                        start_rating_bar.visibility = View.GONE
                        ratingView.visibility = View.VISIBLE
                        ratingView.setData(itemData.rateItems)
                        ratingView?.setInteraction(
                            RiderRatingRateListener(
                                this,
                                renderer = this@RiderRatingRenderer,
                                data = itemData
                            )
                        )
                        // The bounds check below maps a value n to child n-1, so 3 selects the
                        // third child, while 0 or a value past childCount selects nothing.
                        val index = itemData.rating?.value?.toInt()
                        if (index != null) {
                            ratingView.apply {
                                // Preselect the stored rating
                                if (index - 1 >= 0 && index - 1 < childCount) {
                                    // setInteraction runs before this simulated click, so the
                                    // listener is already in place for any callback the click
                                    // triggers.
                                    getChildAt(index - 1).callOnClick()
                                }
                            }
                        }
                    }
                }

                // Tracking
                if (!itemData.isTracked) {
                    // The impression is sent once per data object, because isTracked is set on the
                    // item and a later rebind skips it; var4 carries the stored rating, or an
                    // empty string when there is none.
                    TrackingDispatcher.trackEvents(
                        itemData, "impression",
                        hashMapOf("var4" to (itemData?.rating?.value?.toInt()?.toString() ?: ""))
                    )
                    itemData.isTracked = true
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        val holder = SimpleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_crystal_rider_rating_v2, parent, false)
        )

        val manager = FlexBoxManager(parent.context)

        with(manager) {
            flexWrap = 1
            alignItems = 1
        }

        // If the id lookup gives null, the holder is returned without a tag list attached.
        holder.itemView.riderFeedbackFlexLayout?.apply {
            layoutManager = manager
            adapter = this@RiderRatingRenderer.adapter
        }
        return holder
    }

    fun updateRating(holder: View, itemData: RiderRatingSnippetData, ratingValue: Int) {
        // Creates the RatingData when it is missing, so the value stays on the item for later
        // binds; otherwise the value is overwritten in place.
        itemData.rating.let {
            if (it == null) itemData.rating =
                RatingData(value = ratingValue) else it.value = ratingValue
        }
        val itemRating = itemData.rating
        with(holder) {
            // Only 1 to 5 map to a title; any other value, such as 0, gives a null subtitle text.
            val ratingTitle = when (ratingValue) {
                1 -> itemRating?.titleMap?.ratingTitle1
                2 -> itemRating?.titleMap?.ratingTitle2
                3 -> itemRating?.titleMap?.ratingTitle3
                4 -> itemRating?.titleMap?.ratingTitle4
                5 -> itemRating?.titleMap?.ratingTitle5
                else -> null
            }
            subtitle.setZTextDataDefault(
                ZTextData.Companion.create(
                    textSize = 24,
                    textColor = R.color.sushi_grey_900,
                    zTextData = ratingTitle
                )
            )

            // The tag list is shown for every value, even one that has no title.
            riderFeedbackFlexLayout?.visibility = View.VISIBLE

            rating = ratingValue
            // The new rating is reported with no text and no tags, so this report carries no
            // earlier tag selection.
            interaction.onRatingChanged(
                rating,
                null,
                arrayListOf()
            )
        }
        // The tags are reloaded after the report, built from the value and the RatingData that was
        // just updated.
        adapter.setItems(
            ListUtils.getRatingTags(
                ratingValue,
                itemData.rating
            )
        )
    }

    // Reports the current rating together with the selected tags
    override fun onChanged() {
        val tagList = mutableListOf<Int>()
        val tagString = StringBuilder()
        adapter.items.forEach {
            // An isSelected of null counts as not selected.
            if (it is RatingTagData && it.isSelected == true) {
                tagString.apply {
                    // Each selected title is followed by a separator, so tags "A" and "B" give "A,
                    // B, ".
                    append(it.title).append(", ")
                }
                // A selected tag with no id adds to the text but not to the id list.
                it.id?.let { id ->
                    tagList.add(id.toInt())
                }
            }
        }
        interaction.onRatingChanged(
            rating,
            if (tagString.isNotEmpty()) tagString.toString() else null, tagList
        )
    }


}
