/*
 * Holds the gold unlock popup. Its progress bar fills over 1500 ms, after which
 * UnlockAnimationListener shows the success layout and later reports dismissal. Assigning
 * popupData starts the fill; construction styles the card, tints the bar and lays out the progress
 * state. cancel reports onCancelled only while the fill has not finished, and then detaches the
 * listener and stops the bar's animation. unlockAnimationDone is the state shared with
 * UnlockAnimationListener that decides whether a cancel counts.
 */
package app.gold.listener

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.animation.ProgressBarAnimation
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.animation.ZLottieAnimationView

internal class UnlockPopupHolder(
    val itemView: View,
    val listener: UnlockPopupListener?,
) {
    /** Setting the data starts the unlock: the progress bar fills, and its end shows the success state. */
    var popupData: GoldUnlockPopupData? = null
        set(value) {
            // Every assignment, null included, starts a new fill from 0 to 1; the setter does not
            // compare it with the old value.
            field = value
            itemView.findViewById<ProgressBar>(R.id.unlock_progress_view)?.let { bar ->
                val animation = ProgressBarAnimation(bar, 0f, 1f).apply {
                    duration = unlockDelayMs
                    setAnimationListener(UnlockAnimationListener(this@UnlockPopupHolder))
                }
                // Posted so the animation starts on a later pass of the bar's message queue, not
                // inside the setter.
                bar.post(ProgressAnimationRunnable(bar, animation))
            }
        }
    val unlockDelayMs = 1500L
    val dismissDelayMs = 2500L
    /**
     * Set by UnlockAnimationListener and never reset here, so once set, later cancels stay silent.
     */
    var unlockAnimationDone = false

    init {
        ViewUtils.setRoundedBackground(
            itemView,
            ResourceHelper.getColor(R.color.z_color_background),
            ResourceHelper.getDimension(R.dimen.corner_radius_small),
        )
        (itemView.findViewById<ProgressBar>(R.id.unlock_progress_view)
            ?.progressDrawable as? LayerDrawable)?.run {
            // Only the layer at index 1 of the progress drawable is tinted pink 400 with SRC_IN.
            this.getDrawable(1)?.setColorFilter(
                ResourceHelper.getColor(R.color.sushi_pink_400),
                PorterDuff.Mode.SRC_IN
            )
        }
        // Starts in the progress layout: progress row and title shown, success views hidden.
        showSuccessState()
        itemView.findViewById<Button>(R.id.unlock_cancel_button)?.apply {
            setOnClickListener {
                cancel()
            }
        }
    }

    fun cancel() {
        // A cancel after the fill has finished does not report onCancelled; it only stops the
        // animation.
        if (!unlockAnimationDone) {
            listener?.onCancelled()
        }
        itemView.findViewById<ProgressBar>(R.id.unlock_progress_view)?.apply {
            // The listener is detached before clearing, so stopping the animation cannot reach
            // UnlockAnimationListener and show the success layout.
            animation?.setAnimationListener(null)
            clearAnimation()
        }
    }

    /**
     * Shows the progress row and title, hides the animation, footer and saved amount, and stops
     * any playing Lottie animation.
     */
    fun showSuccessState() {
        itemView.findViewById<LinearLayout>(R.id.unlock_progress_container)?.apply {
            visibility = View.VISIBLE
        }
        itemView.findViewById<TextView>(R.id.title)?.apply {
            visibility = View.VISIBLE
        }
        itemView.findViewById<ZLottieAnimationView>(R.id.success_image)?.apply {
            visibility = View.GONE
        }
        itemView.findViewById<ZLottieAnimationView>(R.id.success_image)?.apply {
            cancelAnimation()
        }
        itemView.findViewById<TextView>(R.id.footer)?.apply {
            visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.save_amount)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * Listener for the popup. A call-back to initiate the Gold actions for the Unlock popup.
     */
    interface UnlockPopupListener {
        fun onSuccessShown()
        fun onDismissed()
        fun onCancelled()
        fun getSaveAmount(): String?
    }
}
