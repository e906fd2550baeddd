/*
 * Runs when the unlock popup's progress fill finishes: it marks the unlock done, tells the popup
 * listener, and switches the popup from the progress layout to the success layout. The success
 * title joins a word picked at random with the popup name. The footer and saved-amount texts come
 * from the popup data and from the listener. It then schedules an UnlockDismissRunnable so the
 * listener hears of the dismissal after the popup's dismiss delay.
 */
package app.gold.listener

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.animation.ZLottieAnimationView
import f.j.b.f.h.a.um
import java.util.Random

internal class UnlockAnimationListener(
    private val popup: UnlockPopupHolder,
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
        // NOOP
    }

    override fun onAnimationEnd(animation: Animation) {
        // Set first, so a later cancel() on the popup no longer reports onCancelled.
        popup.unlockAnimationDone = true
        popup.listener?.onSuccessShown()

        popup.run {
            // nextInt(5) returns 0 to 4, matching the five array entries, so getOrNull always
            // finds a word.
            val title = um.I2(
                um.I2(
                    arrayOf(
                        ResourceHelper.getString(R.string.bogo_sweet),
                        ResourceHelper.getString(R.string.bogo_super),
                        ResourceHelper.getString(R.string.bogo_woohoo),
                        ResourceHelper.getString(R.string.bogo_awesome),
                        ResourceHelper.getString(R.string.bogo_congrats),
                    ).getOrNull(Random().nextInt(5))
                )
            )
            with(itemView) {
                (findViewById<TextView>(R.id.title))?.apply {
                    text = "$title ${popupData?.name}"
                }
                (findViewById<TextView>(R.id.footer))?.apply {
                    text = popupData?.orderGoldUnlockMessage
                }
                (findViewById<TextView>(R.id.save_amount))?.apply {
                    text = ResourceHelper.getStringWithArgs(
                        R.string.order_gold_saved,
                        um.I2(listener?.getSaveAmount()),
                    )
                }

                // Swap the animation to unlock pro
                findViewById<LinearLayout>(R.id.unlock_progress_container)?.apply {
                    visibility = View.GONE
                }
                findViewById<TextView>(R.id.title)?.apply {
                    visibility = View.VISIBLE
                }
                findViewById<ZLottieAnimationView>(R.id.success_image)?.apply {
                    visibility = View.VISIBLE
                }
                findViewById<ZLottieAnimationView>(R.id.success_image)?.apply {
                    // Loads the Lottie composition from that asset name before playing it.
                    setAnimation("gold_unlock_pro.json")
                }
                findViewById<ZLottieAnimationView>(R.id.success_image)?.apply {
                    playAnimation()
                }
                findViewById<TextView>(R.id.footer)?.apply {
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.save_amount)?.apply {
                    visibility = View.VISIBLE
                }
            }
            // Dismissal comes 2500 ms after the fill ends, which is about 4000 ms after the 1500
            // ms fill began.
            itemView.postDelayed(UnlockDismissRunnable(popup), dismissDelayMs)
        }
    }

    override fun onAnimationStart(animation: Animation) {
        // NOOP
    }
}
