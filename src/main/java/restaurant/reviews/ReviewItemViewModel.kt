/*
 * Backs one review row and routes its user actions to a ReviewView held only through a weak
 * reference, so every callback does nothing once that view is collected. setItem stores the review
 * and builds user snippet data. The image-click, selection and click handlers read that stored
 * review, so they see null until setItem runs. commentClickHandler and voteClickHandler are
 * ReviewClickHandler instances created in init with types 1 and 0.
 */
package restaurant.reviews

import android.view.View
import app.collection.callback.ReviewView
import app.feedback.api.ClickListener
import app.feedback.api.PhotoCallback
import app.feedback.api.ReviewImageClickListener
import ui.rv.snap.BaseViewModel
import app.ui.selection.SelectionListener
import app.utils.ResourceHelper
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData
import java.lang.ref.WeakReference

class ReviewItemViewModel(reviewView: ReviewView) : BaseViewModel<Any?>(), PhotoCallback, ReviewImageClickListener, SelectionListener {

    @JvmField
    val commentClickHandler: ClickListener

    @JvmField
    val voteClickHandler: ClickListener

    @JvmField
    val listenerRef: WeakReference<ReviewView?>

    @JvmField
    var review: RestaurantReviewData? = null

    @JvmField
    var userSnippet: UserSnippetData? = null

    override fun setItem(data: Any?) {
        // The inner review's user, possibly null, is passed to UserSnippetData; the bottom
        // separator is hidden and the text container gets no bottom margin.
        review = data as RestaurantReviewData?
        userSnippet = UserSnippetData(review?.review?.user).apply {
            bottomSeparatorStartMargin = ResourceHelper.getDimensionPixelSize(R.dimen.review_start_margin_big)
            isShowBottomSeparator = false
            bottomSeparatorType = 0
            textContainerBottomMargin = 0
        }
        notifyChange()
    }

    override fun onItemClick(position: Int, view: View) {
        listenerRef.get()?.updateReview(review?.review, position)
    }

    override fun onSelectionChanged(isSelected: Boolean) {
        // Selection drives following: the selected flag goes to setFollowState together with the
        // review's user, which may be null.
        val view = listenerRef.get()
        if (view != null) {
            val user = review?.review?.user
            view.setFollowState(user, isSelected)
        }
    }

    override fun onStatus(statusCode: Int) {
        listenerRef.get()?.setStatus(statusCode, null)
    }

    override fun onSuccess(messageObject: Any?) {
    }

    private class ReviewClickHandler(val type: Int, private val parent: ReviewItemViewModel) : ClickListener {

        override fun onClick(view: View) {
            // Type 0 sends the inner review to onActionClick and type 1 sends it to onReviewAdded,
            // each only when that review is non-null; any other type throws
            // KotlinNullPointerException.
            when (type) {
                0 -> {
                    if (parent.review?.review != null) {
                        parent.listenerRef.get()?.onActionClick(parent.review?.review)
                    }
                }
                1 -> {
                    if (parent.review?.review != null) {
                        val listener = parent.listenerRef.get()
                        listener?.onReviewAdded(parent.review!!.review)
                    }
                }
                else -> throw KotlinNullPointerException()
            }
        }
    }

    init {
        listenerRef = WeakReference(reviewView)
        commentClickHandler = ReviewClickHandler(1, this)
        voteClickHandler = ReviewClickHandler(0, this)
    }
}
