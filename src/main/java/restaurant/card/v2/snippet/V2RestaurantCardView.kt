/*
 * Binds restaurant card data into an inflated layout: setData stores the data, then fills the top
 * image, title, rating row and subtitles in that order. Each step shows or hides its own views, so
 * rebinding the same view with other data leaves no stale rows behind. Card taps go to a
 * CardClickListener and taps inside the rating snippets come back through onActionClicked to a
 * RatingClickListener. Both listeners are read from the one interaction object.
 */
package restaurant.card.v2.snippet

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.snippets.BlockRatingItemData
import com.zomato.ui.lib.utils.appendVerticalSubtitlesDefault
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.rescard.data.HasVerticalSubtitles
import app.toast.RatingSnippetView
import app.ui.animation.DataReceiver
import f.j.b.f.h.a.um
import kotlinx.android.synthetic.main.v2_res_snippet_layout.view.*

class V2RestaurantCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyle), DataReceiver<V2RestaurantCardDataType2?>, RatingSnippetView.RatingInteraction {


    /**
     * Data last passed to [setData]; handed to [CardClickListener] on click.
     */
    var cardData: V2RestaurantCardDataType2? = null

    // Marker type: one object may implement both listener interfaces below, and the view checks
    // for each with a cast.
    interface Interaction

    interface CardClickListener : Interaction {
        fun onCardClicked(cardData: V2RestaurantCardDataType2?)
    }

    interface RatingClickListener : Interaction {
        fun onRatingViewClicked(data: ActionItemData?)
    }

    init {
        // Inflation comes first so the synthetic view references used by every bind step resolve
        // to this layout's children.
        inflate(context, R.layout.v2_res_snippet_layout, this)
        (interaction as? CardClickListener)?.let { listener ->
            setOnClickListener(CardClickHandler(listener, this));
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    class CardClickHandler(val cardClickListener: CardClickListener, val cardView: V2RestaurantCardView) : View.OnClickListener {
        /**
         * Reads cardData at click time, not when the handler is made, so a rebound card reports
         * its newest data; before the first setData this is null.
         */
        override fun onClick(v: View?) {
            cardClickListener.onCardClicked(cardView.cardData)
        }

    }


    // Picks the layout of the two rating slots from um.K1 results at index 0 and 1. No first item
    // hides both slots. A first item with no second, or two of the same ratingType, puts the whole
    // ratingSnippets list in slot 1 and hides slot 2. Two items of different types put a one-item
    // list in each slot.
    private fun setRatingSnippet(data: V2RestaurantCardDataType2?) {
        val item1 = data?.ratingSnippets?.let { um.K1(it, 0) }
        val item2 = data?.ratingSnippets?.let { um.K1(it, 1) }
        // False whenever either item is null, so only a matching pair takes the combined path.
        val isItem1And2SameType: Boolean = item1 != null && item2 != null && item1.ratingType == item2.ratingType

        if (item1 != null) {
            if (item2 != null) {
                if (isItem1And2SameType) {
                    run {
                        data?.ratingSnippets?.let {
                            ratingSnippet1?.visibility = View.VISIBLE
                            ratingSnippet1?.setBlockRatingViewInteraction(this)
                            ratingSnippet1?.bindRatingData(it, null)
                            ratingSnippet2?.visibility = View.GONE
                        }
                    }
                } else {
                    run {
                        data?.ratingSnippets?.let { um.K1(it, 0) }?.let {
                            ratingSnippet1?.visibility = View.VISIBLE
                            ratingSnippet1?.setBlockRatingViewInteraction(this)
                            ratingSnippet1?.bindRatingData(arrayListOf(it), null)
                        } ?: run {
                            ratingSnippet1?.visibility = View.GONE
                        }
                    }

                    run {
                        // Only the second slot gets the base spacing margin, which separates it
                        // from the first when both are shown.
                        data?.ratingSnippets?.let { um.K1(it, 1) }?.let {
                            ratingSnippet2?.visibility = View.VISIBLE
                            ratingSnippet2?.setBlockRatingViewInteraction(this)
                            ratingSnippet2?.bindRatingData(arrayListOf(it), null)
                            ratingSnippet2?.setMarginsFromResourcesDefault(R.dimen.sushi_spacing_base)
                        } ?: run {
                            ratingSnippet2?.visibility = View.GONE
                        }
                    }
                }
            } else {
                run {
                    data?.ratingSnippets?.let {
                        ratingSnippet1?.visibility = View.VISIBLE
                        ratingSnippet1?.setBlockRatingViewInteraction(this)
                        ratingSnippet1?.bindRatingData(it, null)
                        ratingSnippet2?.visibility = View.GONE
                    }
                }
            }

            // Align the rating row by the first snippet's tag or block rating alignment
            ((item1.ratingData as? TagData)?.alignment ?: (item1.ratingData as? BlockRatingItemData)?.alignment)?.let {
                // If ratingData is neither TagData nor BlockRatingItemData, or has no alignment,
                // the row keeps whatever gravity an earlier bind set.
                rating_ll?.gravity = it.getGravityFromAlignment()
            }
        }
        else {
            ratingSnippet1?.visibility = View.GONE
            ratingSnippet2?.visibility = View.GONE
        }
    }

    /**
     * This builder is a field and is cleared before each setData call with vertical subtitles
     * appends to it, so no text is left by earlier calls.
     */
    private val verticalSpannable: SpannableStringBuilder = SpannableStringBuilder()


    private fun setSubtitles(data: V2RestaurantCardDataType2?) {
        val hasVerticalSubtitles: HasVerticalSubtitles? = data as? HasVerticalSubtitles

        subtitle?.setZTextDataDefault(
            ZTextData.create(
                13,
                data?.subtitle,
                textColor = R.color.sushi_white,
            )
        )

        // Falls back to START so a rebind without alignment does not keep the gravity of the
        // previous data.
        subtitle.gravity = data?.subtitle?.alignment?.getGravityFromAlignment() ?: Gravity.START


        // The column appears only when the data implements HasVerticalSubtitles and its list is
        // non-empty; a non-implementing type, a null list or an empty list all lead to the GONE
        // branch.
        hasVerticalSubtitles
            ?.verticalSubtitles
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Inside run, this is the view's Context, used for the text size and color; the
                // local val narrows the nullable synthetic reference.
                verticalSubtitles?.context?.run {
                    val verticalSubtitles = verticalSubtitles
                    verticalSubtitles.visibility = View.VISIBLE

                    verticalSpannable.clear()
                    verticalSpannable.appendVerticalSubtitlesDefault(
                        this,
                        it,
                        this.getPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
                        color = ContextCompat.getColor(this, R.color.sushi_white),
                    )
                    verticalSubtitles.text = verticalSpannable
                }
            }
            ?: run {
                verticalSubtitles?.visibility = View.GONE
            }
    }


    private fun setTitle(data: V2RestaurantCardDataType2?) {

        title.setZTextDataDefault(
            ZTextData.create(
                38,
                data?.title,
                textColor = R.color.sushi_white,
            )
        )

        title.gravity = data?.title?.alignment?.getGravityFromAlignment() ?: Gravity.START

    }


    private fun setUpTopImage(data: V2RestaurantCardDataType2?) {

        // Height is fixed at the dimen_18 pixel size and width scales by aspect ratio: with 54px
        // and aspectRatio 2 the image is 108 by 54, and a missing ratio gives 54 by 54.
        val h1 = topImage.context.getPixelOffset(R.dimen.dimen_18).toFloat()
        val h2 = data?.image?.aspectRatio ?: 1f

        val layoutParamsNew = LinearLayout.LayoutParams((h1 * h2).toInt(), topImage.context.getPixelOffset(R.dimen.dimen_18))
        topImage.layoutParams = layoutParamsNew
        topImage?.setImageDataOrHideDefault(data?.image)
    }


    override fun setData(data: V2RestaurantCardDataType2?) {
        // Stored first so a click landing during or after this bind passes the data now shown.
        this.cardData = data
        setUpTopImage(data)
        setTitle(data)
        setRatingSnippet(data)
        setSubtitles(data)
    }

    // Called back by the rating snippets this view registered itself with; the click is dropped
    // unless interaction is a RatingClickListener.
    override fun onActionClicked(data: ActionItemData?) {
        (interaction as? RatingClickListener)?.onRatingViewClicked(data)
    }
}
