/*
 * Runs once the fragment's views have measured heights and decides whether the app bar needs to
 * scroll. It adds up the heights of the bottom container, the pill icon and the right container
 * plus two spacings. If the total fits inside the fragment view, the app bar only gets a touch
 * listener that doesn't consume events. Otherwise nested scrolling is turned on and an offset
 * listener caps the collapse near the overflow, moving the images and pill with the bar until it
 * reaches that cap.
 */
package app.pro.planpage.wiring

import android.view.MotionEvent
import android.view.View
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.google.android.material.appbar.AppBarLayout
import app.utils.ResourceHelper
import com.application.zomato.R

class AppBarSetupRunnable(private val fragment: ProPlanPageFragment): Runnable {
    override fun run() {
        fragment.bottomContainer?.let {
            val bottomContainerHeight = it.height
            // If either of these views is missing, the method returns without installing anything.
            val pillHeight = fragment.pillIconView?.height ?: return
            val rightContainerHeight = fragment.rightContainer?.height ?: return
            val diff = bottomContainerHeight + pillHeight + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) +
                    rightContainerHeight + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            fragment.view?.let { fragmentView ->
                val parentHeight = fragmentView.height
                val remHeight = parentHeight - diff
                if (remHeight > 0) {
                    fragment.appBarLayout?.setOnTouchListener(NonConsumingTouchListener)
                    return
                }

                fragmentView.isNestedScrollingEnabled = true

                // inv() gives -x-1, so an overflow of -200 becomes 199 plus the spacing.
                val offsetVal = remHeight.inv() + fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                fragment.appBarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                        // inv() gives -x-1, so an offset of -250 becomes 249.
                        val abVerticalOffset = verticalOffset.inv()
                        // Past the cap the bar is pushed back by the excess; below the cap the
                        // images and pill follow the bar's offset instead.
                        if (abVerticalOffset > offsetVal) {
                            fragment.appBarLayout?.offsetTopAndBottom(abVerticalOffset - offsetVal);
                        } else {
                            fragment.leftImage?.translationY = verticalOffset.toFloat()
                            fragment.rightImage?.translationY = verticalOffset.toFloat()
                            fragment.pillView1?.translationY = verticalOffset.toFloat()
                        }
                    }
                })
            }
        }
    }


    /**
     * Returns false so that touches carry on to the app bar's normal handling.
     */
    object NonConsumingTouchListener: View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?) = false
    }
}
