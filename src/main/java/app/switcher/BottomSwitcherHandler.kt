/*
 * Rotates a row of inflated item views inside a LinearLayout, moving the leading view to the end
 * with a slide-and-bounds transition. bindData clears pending callbacks and state, builds one view
 * per item with only the first stretched and titled, then calls startAnimation, which posts the
 * base class's animRunnable after a delay. For two or more items, showItem runs animateSwap and
 * records the index. animateSwap reuses createItemParams and setTitleVisible so the new leader
 * gets the first-item look. The footer is shown and hidden together with the container.
 */
package app.switcher

import android.content.Context
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import app.core.state.AppBridgeHolder
import app.ui.snippet.data.TimeSpan

class BottomSwitcherHandler<T>(
    data: TimeSpan,
    val container: LinearLayout?,
    val footer: View?,
    communicator: AnimCommunicator<T>
) : AnimHandler<T>(container, data, communicator) {

    /**
     * Starts hidden; nothing shows until bindData finds items.
     */
    init {
        hideViews()
    }

    /**
     * Does nothing for zero or one item.
     */
    override fun stop() {
        if (itemCount() > 1) {
            stopAnimation()
        }
    }

    override fun bindData(data: ViewSwitcherAnimContainer<T>) {
        this.switcherContainer = data
        // Drops any pending step from an earlier binding so it cannot fire against the new data.
        handler().removeCallbacksAndMessages(null)
        switcherContainer?.isAnimationRunning = false
        hideViews()
        currentIndex = 0
        val animContainer = switcherContainer
        val items = animContainer?.data
        if (items == null || items.isEmpty()) {
            container?.visibility = View.GONE
            // INVISIBLE, not GONE, so the footer keeps its space in the layout.
            footer?.visibility = View.INVISIBLE
        } else {
            container?.visibility = View.VISIBLE
            footer?.visibility = View.VISIBLE
            container?.removeAllViews()
            items.forEachIndexed { idx, item ->
                val isFirst = idx == 0
                val ctx = container?.context
                val view = (ctx?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.inflate(
                    R.layout.v2_res_cart_type_3_bottom_switcher, null, false)
                // Index 0 gets the stretched, titled layout; every other item wraps its width and
                // hides its title.
                view?.layoutParams = createItemParams(isFirst)
                setTitleVisible(view, isFirst)
                container?.let { communicator.bindItemView(view, item, it) }
            }
        }
        startAnimation()
    }

    override fun showItem(position: Int) {
        if (container == null) return
        val current = switcherContainer
        // Wraps the position over the item count; for example, position 5 with 3 items reads item
        // 2.
        val item = current?.data?.getOrNull(position % itemCount())
        if (item == null) {
            hideViews()
        } else {
            // A single item is left in place, and currentIndex is not advanced for it.
            if (itemCount() > 1) {
                try {
                    animateSwap()
                } catch (ex: Exception) {
                    AppBridgeHolder.bridge?.reportError(ex)
                }
                currentIndex = position
            }
        }
    }

    override fun startAnimation() {
        if (shouldAnimate()) {
            // The result of postDelayed becomes the running flag, and the flag is false when
            // handler() gives null. The delay of 3300 is in milliseconds.
            switcherContainer?.isAnimationRunning = handler()?.postDelayed(animRunnable, 3300L) ?: false
        }
    }

    /**
     * The first item gets width 0 with weight 1, so it takes the row's leftover width; the others
     * get a WRAP_CONTENT (-2) width. Height is size_36, or WRAP_CONTENT when no context is
     * reachable.
     */
    fun createItemParams(isFirst: Boolean): LinearLayout.LayoutParams {
        return if (isFirst) {
            val size = container?.context?.resources?.getDimensionPixelSize(R.dimen.size_36) ?: -2
            LinearLayout.LayoutParams(0, size, 1f)
        } else {
            LinearLayout.LayoutParams(-2, container?.context?.resources?.getDimensionPixelSize(R.dimen.size_36) ?: -2)
        }
    }

    fun hideViews() {
        container?.visibility = View.GONE
        footer?.visibility = View.INVISIBLE
    }

    fun setTitleVisible(view: View?, visible: Boolean) {
        view?.findViewById<ZTextView>(R.id.bottom_container_title)?.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    // Moves the first child to the end while the second one slides into the leading slot.
    fun animateSwap() {
        // Needs at least two children; with fewer, nothing moves. For example, children [A, B, C]
        // become [B, C, A], with B taking the first-item params and title and A the trailing ones.
        val container = this.container ?: return
        val secondaryItem = container.getChildAt(1) as? ViewGroup
        secondaryItem?.let { nextView ->
            val transitions = TransitionSet()
            val slide = Slide(Gravity.END)
            val primaryItem: View? = container.getChildAt(0)
            primaryItem?.let {
                transitions.addTransition(BoundsInterceptTransition(it))
                transitions.addTransition(slide)
                transitions.setInterpolator(DecelerateInterpolator())
                nextView.findViewById<ZTextView>(R.id.bottom_container_title)?.visibility = View.VISIBLE
                // Starting the transition before the children change lets it capture start bounds,
                // so A then enters from the right edge through BoundsInterceptTransition.
                TransitionManager.beginDelayedTransition(container, transitions)
                container.removeViewAt(0)
                nextView.layoutParams = createItemParams(true)
                it.layoutParams = createItemParams(false)
                container.addView(it)
                setTitleVisible(it, false)
            }
        }
    }
}
