/*
 * Removes the animated tag view from the input layout's flow layout once the animation ends; if
 * the layout's pendingClick flag is set, it clears the flag and posts a click on the layout.
 */
package app.review.tagselection

import android.animation.Animator
import android.os.Handler
import android.view.View
import com.zomato.library.garsario.reviews.writereview.view.TagInputLayout

class TagRemovalAnimatorListener(
    private val tagLayout: TagInputLayout,
    private val animatedView: View?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationEnd(animation: Animator?) {
        tagLayout.flowLayout.run {
            removeView(animatedView)
            if (tagLayout.pendingClick) {
                tagLayout.pendingClick = false
                // A zero-delay post runs the click after this callback returns, with the view
                // already gone.
                Handler().postDelayed(
                    object : Runnable {
                        override fun run() {
                            tagLayout.performClick()
                        }
                    },
                    0
                )
            }

        }

    }

    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}

}
