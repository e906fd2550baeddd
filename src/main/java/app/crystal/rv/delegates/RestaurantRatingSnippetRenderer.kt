/*
 * Binds restaurant rating snippet data into an inflated rating card: a title, two grey subtitles,
 * an optional reset button and a star rating bar. createViewHolder inflates
 * layout_crystal_res_rating into a RatingViewHolder that carries the interaction given to the
 * constructor. bindView then looks up each view by id on every bind. The reset click listener and
 * the rating-change listener both receive the same item view, holder and item object, so whatever
 * they do acts on the data bound here.
 */
package app.crystal.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alert.popup.RatingResetClickListener
import app.alert.popup.RatingViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.view.viewholder.CrystalRestaurantRatingVHBindInlinedApplyLambda2
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class RestaurantRatingSnippetRenderer(val interaction: RatingViewHolder.RatingInteraction) :
    BaseScaleRenderer<RestaurantRatingSnippetData, RatingViewHolder>(RestaurantRatingSnippetData::class.java) {


    /**
     * If vh is null, only super.bindView runs. Otherwise the text sizes used are 24 for the title
     * and 11 for both subtitles.
     */
    override fun bindView(item: RestaurantRatingSnippetData, vh: RatingViewHolder?) {
        super.bindView(item, vh)
        vh?.let { holder ->
            with(holder.itemView) {
                val title = findViewById<ZTextView>(R.id.title)
                val subtitle1 = findViewById<ZTextView>(R.id.subtitle1)
                val subtitle2 = findViewById<ZTextView>(R.id.subtitle2)
                val reset_button = findViewById<ZButton>(R.id.reset_button)
                val resRatingBar = findViewById<ZStarRatingBar>(R.id.resRatingBar)
                title?.setZTextDataDefault(ZTextData.Companion.create(
                    24,
                    item.title,
                    themeColor = android.R.attr.textColorPrimary
                ))
                subtitle1?.setZTextDataDefault(ZTextData.Companion.create(
                    11,
                    item.subtitle1,
                    colorResId = R.color.sushi_grey_400
                ))
                subtitle2?.setZTextDataDefault(ZTextData.Companion.create(
                    11,
                    item.subtitle2,
                    colorResId = R.color.sushi_grey_400
                ))

                val resetButton = item.resetButton
                if(resetButton != null) {
                    // The click listener is attached whenever reset data exists; the rating check
                    // below alone decides whether the button ends up shown.
                    reset_button.visibility = View.VISIBLE
                    reset_button.setDataWithDefaults(resetButton)
                    reset_button.setOnClickListener(
                        RatingResetClickListener(resetButton,
                            this, holder, item)
                    )
                    // Reset stays visible only while a non-zero rating is set
                    val rating = item.rating?.value?.takeIf { it != 0} ;if(rating!=null) {
                        reset_button.visibility = View.VISIBLE
                    } else {
                        reset_button.visibility = View.GONE
                    }
                } else {
                    reset_button.visibility = View.GONE
                }

                resRatingBar?.visibility = View.VISIBLE
                // A missing rating shows as zero stars: item.rating null gives 0, and so does a
                // null value.
                resRatingBar?.rating = item.rating?.value?:0

                // When the bar is absent, resRatingBar?.rating is null, and null != 0 is true.
                // Subtitle2 visibility is then computed as if a rating were set; with a bar and
                // rating 3 it is also true, and with rating 0 it is false.
                holder.setSubtitle2Visibility(item, this, resRatingBar?.rating!=0)
                // The listener gets this item view, the holder and the item, so a star change can
                // update the same data and views bound above.
                resRatingBar?.setOnRatingChangeListener(CrystalRestaurantRatingVHBindInlinedApplyLambda2(this, holder, item))
            }
        }

    }
    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup)= RatingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_crystal_res_rating, parent, false), interaction)
}
