/*
 * Consumes switcher states from the presenter's switcherFlow channel and applies each one in turn
 * to the fragment's views: the title text, the icon rotation, the dimmed background with its click
 * handling, and the slide of the switcher list. An open state rotates the icon to 180 degrees,
 * fades the background in and slides the list in. A closed state reverses each of these. The
 * closure runs as a suspend function on a CoroutineScope and returns at once when the presenter or
 * its switcherFlow is null.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.animation.AnimationHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.setZTextDataDefault
import kotlinx.coroutines.CoroutineScope

class CategorySwitcherMenuFragmentObserveSwitcherUiChannelClosure(
    private val fragment: CategorySwitcherMenuFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiChannel = fragment.presenter?.switcherFlow ?: return
        // Runs until the channel closes; the channel stays open if this coroutine is
        // cancelled.
        for (it in uiChannel) {
            (fragment.view?.findViewById<View>(R.id.categorySwitcherTitle) as ZTextView?).setZTextDataDefault(it.title)

            // The rotation targets an absolute angle, so two states in a row with the same isOpen
            // leave the icon where it is rather than spinning it again.
            val targetRotation = if (it.isOpen) 180f else 0f
            (fragment.view?.findViewById<View>(R.id.categorySwitcherIcon) as ZIconFontTextView).animate().rotation(targetRotation).setDuration(300L).start()

            val dimBgView = fragment.view?.findViewById<View>(R.id.switcherDimBgView)
            if (it.isOpen) {
                AnimationHelper.fadeIn(dimBgView, true)
                // Tapping the dimmed background is tracked and toggles the (open) switcher
                // closed.
                dimBgView!!.setOnClickListener {
                    fragment.presenter?.trackSwitcherOpened()
                    fragment.presenter?.toggleSwitcher()
                }
            } else {
                AnimationHelper.fadeOut(dimBgView)
                // Android's setOnClickListener marks the view clickable even when given null, so
                // the next line resets clickable to stop the faded-out background from taking
                // touches.
                dimBgView!!.setOnClickListener(null)
                dimBgView.isClickable = false
            }

            if (it.isOpen) {
                val slideInUp = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in_top)
                slideInUp.setAnimationListener(object : Animation.AnimationListener {
                    // Shows the list as soon as the slide starts, undoing the INVISIBLE state that
                    // the closing path leaves it in.
                    override fun onAnimationStart(animation: Animation) {
                        (fragment.view?.findViewById<View>(R.id.switcherRecyclerView) as ZTouchInterceptRecyclerView?)?.visibility = View.VISIBLE
                        (fragment.view?.findViewById<View>(R.id.switcherRecyclerView) as ZTouchInterceptRecyclerView?)?.alpha = 1f
                    }
                    override fun onAnimationEnd(animation: Animation) {
                    }
                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                (fragment.view?.findViewById<View>(R.id.switcherRecyclerView) as ZTouchInterceptRecyclerView).startAnimation(slideInUp)
            } else {
                val recyclerView = fragment.view?.findViewById<View>(R.id.switcherRecyclerView) as ZTouchInterceptRecyclerView
                // Only animate the list out when it is currently shown
                if (recyclerView.visibility == View.VISIBLE) {
                    val slideOutUp = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_top_and_fade_out)
                    // Matches the 300 ms icon rotation so both finish together.
                    slideOutUp.duration = 300L
                    slideOutUp.setAnimationListener(object : Animation.AnimationListener {
                        // Once the list is hidden, it is scrolled back to the first item so the
                        // next opening starts at the top. INVISIBLE keeps its layout space.
                        override fun onAnimationEnd(animation: Animation?) {
                            (fragment.view?.findViewById<View>(R.id.switcherRecyclerView) as ZTouchInterceptRecyclerView?)?.scrollToPosition(0)
                            (fragment.view?.findViewById<View>(R.id.switcherRecyclerView) as ZTouchInterceptRecyclerView?)?.visibility = View.INVISIBLE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationStart(animation: Animation?) {
                        }

                    })
                    recyclerView.startAnimation(slideOutUp)
                }
            }
        }
    }
}
