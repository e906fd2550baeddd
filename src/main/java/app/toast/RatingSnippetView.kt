/*
 * A LinearLayout that inflates a rating block into itself and fills its star icon, rating title
 * and subtitle from BlockRatingItemData. setRatingSnippetData hides the whole view for null data.
 * Otherwise it resets the subtitle separator, click state and margin, then turns them on again
 * only when both an interaction and a subtitle click action exist. Clicks reach the interaction
 * through RatingClickListener, which forwards the subtitle's click action.
 */
package app.toast

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.BlockRatingItemData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZTextDataDefault

class RatingSnippetView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    val interaction: RatingInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val ratingView: View
    val starIcon: ZIconFontTextView
    val titleText: ZTextView
    val subtitleText: ZTextView
    val subtitleSeparator: ZSeparator

    init {
        // Inflating with this view as root attaches the layout and returns the root. ratingView is
        // therefore this view itself, and its visibility shows or hides the whole snippet.
        ratingView =
            LayoutInflater.from(context).inflate(R.layout.block_rating_view, this)
        starIcon = ratingView.findViewById(R.id.ratingStarItemFont)
        titleText = ratingView.findViewById(R.id.ratingStarItemTitle)
        subtitleText = ratingView.findViewById(R.id.ratingSubtitle)
        subtitleSeparator = ratingView.findViewById(R.id.ratingSubtitleSeparator)
    }

    fun setRatingSnippetData(data: BlockRatingItemData?) {
        if (data != null) {
            ratingView.visibility = VISIBLE
            // set star icon data
            starIcon.setIconViewData(data.iconData?.apply { color = data.starBgColor ?: color })
            // At 400 dpi or lower, for example 320, the star is forced to the dimen_14 size in
            // pixels. At 480 dpi the size is left as it is.
            if (resources.displayMetrics.densityDpi <= 400) {
                starIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_14))
            }
            // set rating number text data
            titleText.setZTextDataDefault(
                data = ZTextData.create(
                    zType = 33,
                    textData = data.titleData,
                    colorRes = R.color.sushi_grey_900,
                ),
            )
            // set rating subtitle data
            // A reused view first drops the separator, click listener and margin of earlier data.
            subtitleSeparator.visibility = View.GONE
            // setOnClickListener marks a view clickable even when given a null listener, so
            // isClickable is cleared after it.
            ratingView.setOnClickListener(null)
            ratingView.isClickable = false
            subtitleText.setMarginsFromResources(null, R.dimen.dimen_0, null, null)
            if (interaction != null) {
                // The separator, click listener and margin are set only when both an interaction
                // and a subtitle click action exist.
                data.subtitleData?.let { subtitle ->
                    subtitle.clickAction?.let { clickAction ->
                        subtitleSeparator.visibility = View.VISIBLE
                        ratingView.setOnClickListener(
                            RatingClickListener(clickAction, interaction, this, data)
                        )
                        // Sets the second margin slot to size_3_and_half; the reset above puts it
                        // back to dimen_0 for data without a click action.
                        subtitleText.setMarginsFromResources(
                            null, R.dimen.size_3_and_half, null, null
                        )
                    }
                }
            }
            // Builds a new TextData copying only the subtitle's text, color and font. A null
            // subtitleData gives all three as null.
            subtitleText.setZTextDataDefault(
                data = ZTextData.create(
                    zType = 23,
                    textData = TextData(
                        text = data.subtitleData?.text,
                        color = data.subtitleData?.color,
                        font = data.subtitleData?.font
                    ),
                    colorRes = R.color.sushi_grey_500,
                ),
            )
        } else
            ratingView.visibility = GONE
    }

    /**
     * Keeps the view and the rating data, but onClick uses only the action and the interaction.
     * With a null interaction, a click does nothing.
     */
    class RatingClickListener(
        private val actionItemData: ActionItemData?,
        private val interaction: RatingInteraction?,
        private val ratingSnippetView: RatingSnippetView,
        private val blockRatingItemData: BlockRatingItemData?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            interaction?.onActionClicked(actionItemData)
        }
    }

    /**
     * Callback that receives the subtitle's click action when the rating view is tapped.
     */
    interface RatingInteraction {
        fun onActionClicked(actionItemData: ActionItemData?)
    }
}
