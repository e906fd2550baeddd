/*
 * Shows a review photo upload's progress in one row and forwards its view, retry and cancel taps.
 * updateState maps each feed item to a phase. A header item restarts the bar and runs it to 80
 * over five seconds. A footer item finishes it at 100 and then runs a success closure. A divider
 * item drops it to 0 and shows retry and cancel. The latest item's payload is kept in lastState
 * and sent with every tap.
 */
package app.restaurant.viewholders

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.snippet.review.ClickableTextHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.viewholders.UploadProgressVHHandleSuccessClosure
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.atom.ZTextView
import app.feed.items.FeedItemBase
import app.utils.ResourceHelper

class ReviewPhotoUploadViewHolder(
        itemView: View,
        val actionListener: UploadActionListener?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Only one progress animation runs at a time, because animateProgress cancels this one before
     * starting the next.
     */
    var progressAnimator: ObjectAnimator? = null
    var uploadData: UploadProgressData? = null
    /**
     * Payload of the latest item given to updateState. It stays null until that first call, and
     * while it is null all three buttons ignore taps.
     */
    var lastState: Any? = null

    val progressBar: ZProgressBar = itemView.findViewById(R.id.reviewPhotoUploadProgressBar)
    val viewButton: ZTextView = itemView.findViewById(R.id.reviewPhotoUploadProgressView)
    val retryButton: ZTextView = itemView.findViewById(R.id.reviewPhotoUploadProgressRetry)
    val cancelButton: ZTextView = itemView.findViewById(R.id.reviewPhotoUploadProgressCancel)
    val titleText: ZTextView = itemView.findViewById(R.id.reviewPhotoUploadProgressTitle)
    val icon: ZIconFontTextView = itemView.findViewById(R.id.reviewPhotoUploadProgressIcon)
    val actionContainer: LinearLayout = itemView.findViewById(R.id.reviewPhotoUploadProgressActionContainer)
    val topSeparator: ZSeparator = itemView.findViewById(R.id.reviewPhotoUploadProgressTopSeparator)
    val bottomSeparator: ZSeparator = itemView.findViewById(R.id.reviewPhotoUploadProgressBottomSeparator)

    /**
     * Receives button taps as a fixed action string together with the current payload.
     */
    interface UploadActionListener {
        fun onAction(type: String, data: Any?)
        fun onRetryAction(type: String, data: Any?)
        fun onCancelAction(type: String, data: Any?)
    }

    init {
        val containerLayout: LinearLayout = itemView.findViewById(R.id.reviewPhotoUploadProgressLayout)

        // lastState is read when the tap happens, not when the listener is set, so each tap sends
        // the newest payload.
        viewButton.setOnClickListener { lastState?.let { actionListener?.onAction("view_photo", it) } }
        retryButton.setOnClickListener { lastState?.let { actionListener?.onRetryAction("retry_upload", it) } }
        cancelButton.setOnClickListener { lastState?.let { actionListener?.onCancelAction("cancel_upload", it) } }

        ClickableTextHelper.enableDimOnTouch(viewButton)
        ClickableTextHelper.enableDimOnTouch(retryButton)
        ClickableTextHelper.enableDimOnTouch(cancelButton)
    }

    /**
     * Calls onComplete when its animation ends on its own, but not when the animation was
     * cancelled first.
     */
    class UploadAnimatorListener(
        duration: Long,
        val onComplete: (() -> Unit)?
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        private var cancelled = false

        /**
         * Android also calls onAnimationEnd after a cancel, so onComplete is skipped once this
         * animation has been cancelled.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (!cancelled) onComplete?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }


    fun animateProgress(targetProgress: Int, duration: Long, onComplete: (() -> Unit)?) {
        // Cancelling first marks the old run as cancelled, so its onComplete never fires. The new
        // run starts from wherever the bar stopped, for example 45 to 100 over 500 ms.
        progressAnimator?.cancel()
        progressAnimator =
            ObjectAnimator.ofInt( progressBar, "progress", progressBar.progress, targetProgress).also { anim ->
                anim.duration = duration
                // Linear timing gives a steady rate. For example, 0 to 80 over 5000 ms is 16
                // points per second.
                anim.interpolator = LinearInterpolator()
                // Each run gets a new listener, so one run's cancel flag never carries over to the
                // next.
                anim.addListener(UploadAnimatorListener(duration, onComplete))
                anim.start()
        }
    }

    fun updateState(data: FeedItemBase) {
        // The payload is stored before the branch, so taps use it even for an item type that
        // matches no branch.
        this.lastState = data.payload
        when(data) {
            is FeedItemBase.HeaderItem2 -> {
                actionContainer.visibility = View.GONE
                icon.text = ResourceHelper.getString(R.string.font_icon_uploadUpload)
                icon.setTextColor(ResourceHelper.getColor(R.color.color_dark_slate_blue))

                titleText.text = data.subtitle ?: ResourceHelper.getString(R.string.review_revamp_upload_preamble)
                // Resetting to 0 after the cancel makes a restarted upload animate from the start
                // instead of from the previous value.
                progressAnimator?.cancel()
                progressBar.progress = 0
                animateProgress(80, 5_000L, null)
            }
            is FeedItemBase.FooterItem2 -> {
                // The success closure runs only if this 500 ms run ends without a later
                // updateState cancelling it.
                animateProgress(100, 500, UploadProgressVHHandleSuccessClosure(this, data))
            }
            is FeedItemBase.DividerItem -> {
                // Starting this run cancels any footer run still in progress, so its success
                // closure does not fire after an error.
                animateProgress(0, 100, null)
                actionContainer.visibility = View.VISIBLE
                // The error state shows retry and cancel but hides view.
                viewButton.visibility = View.GONE
                retryButton.visibility = View.VISIBLE
                cancelButton.visibility = View.VISIBLE
                titleText.text = data.subtitle ?: ResourceHelper.getString(R.string.review_revamp_upload_error)
                icon.text = ResourceHelper.getString(R.string.font_icon_uploadExclamation)
                icon.setTextColor(ResourceHelper.getColor(R.color.color_red_normal))

            }
        }
    }

    companion object
}
