/*
 * Serves as the base layout for a review snippet, showing the review's rating or a
 * positive/negative tag and hosting a translation view. The child view fields start null and are
 * assigned outside this class, and any field left null turns the calls on it into no-ops.
 * bindReview chooses the rating display. The review property keeps the review that was set and
 * asks translationView for the one it shows.
 */
package review.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.snippet.review.ReviewTranslationView2
import app.utils.ResourceHelper
import com.zomato.library.mediakit.R
import com.zomato.ui.android.snippets.ReviewTranslationView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.zdatakit.restaurantModals.Review

abstract class ReviewSnippetView : LinearLayout, ReviewTranslationView2 {
    var ratingSnippetItem: RatingSnippetItem? = null
    var tagView: ZTag? = null
    var dividerView: View? = null
    var translationView: ReviewTranslationView? = null
    var originalReview: Review? = null
        private set

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Status 1 gives a lime positive tag and 2 a red negative one. Any other nonzero value leaves
     * the tag's earlier text and colour while bindReview still makes it visible.
     */
    private fun setupUrbanSpoonRating(status: Int) {
        when (status) {
            1 -> {
                tagView?.setText(R.string.positive_small)
                tagView?.setTagColor(ResourceHelper.getColor3(R.color.sushi_lime_700))
            }
            2 -> {
                tagView?.setText(R.string.negative_small)
                tagView?.setTagColor(ResourceHelper.getColor3(R.color.sushi_red_600))
            }
        }
    }

    override fun setTranslateButtonVisible(visible: Boolean) {
        translationView?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun bindReview(review: Review?) {
        // A null review hides only the divider, so the rating snippet and tag keep their previous
        // state.
        if (review == null) {
            dividerView?.visibility = View.GONE
            return
        }
        // A positive rating without snippet data hides the snippet but still shows the divider.
        if (review.rating > 0 || review.ratingSnippetItemData != null) {
            val rsi = review.ratingSnippetItemData
            if (rsi != null) {
                ratingSnippetItem?.visibility = View.VISIBLE
                ratingSnippetItem?.setRatingSnippetItem(rsi)
            } else {
                ratingSnippetItem?.visibility = View.GONE
            }
            dividerView?.visibility = View.VISIBLE
            tagView?.visibility = View.GONE
        } else if (review.urbanspoonStatus != 0) {
            setupUrbanSpoonRating(review.urbanspoonStatus)
            tagView?.visibility = View.VISIBLE
            dividerView?.visibility = View.VISIBLE
        } else {
            dividerView?.visibility = View.GONE
        }
    }

    // The translated review when one is shown, else the review that was set
    var review: Review?
        get() {
            val currentReview = translationView?.review
            // Falls back to originalReview while translationView is null or holds no review.
            return if (currentReview != null)
                currentReview
            else
                originalReview
        }
        set(value) {
            originalReview = value
            translationView?.review = value
        }

    fun setCanShowTranslationOptions(canShowTranslationOptions: Boolean) {
        translationView?.setCanShowTranslationOptions(canShowTranslationOptions)
    }

    override fun showMessage(stringText: Int) {
        Toast.makeText(context, stringText, Toast.LENGTH_SHORT).show()
    }

    companion object {}
}
