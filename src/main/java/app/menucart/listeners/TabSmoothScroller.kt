/*
 * Scrolls the menu tab list so the target snaps to the top plus an order-type offset, at a speed
 * set by the fragment's header offset. After a scroll toward a pending scroll item id on a
 * delivering restaurant, onStop highlights the target view and clears the id, so each id
 * highlights once.
 */
package app.menucart.listeners

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import app.animation.AnimationHelper
import app.utils.ResourceHelper
import androidx.recyclerview.widget.LinearSmoothScroller

class TabSmoothScroller(
    private val tabFragment: MenuTabFragment,
    context: Context?
) :
    LinearSmoothScroller(context) {
    /**
     * Repeats the base onStop resets instead of calling super.
     */
    public override fun onStop() {
        mInterimTargetDx = 0
        mInterimTargetDy = 0
        mTargetVector = null
        val initModel = tabFragment.viewModel?.cartStateProvider?.initModel
        if (initModel != null) {
            val scrollItemId = initModel.scrollItemId
            if (scrollItemId != null && scrollItemId.length > 0) {
                val isDelivering = if (tabFragment.viewModel?.cartStateProvider?.isRestaurantDelivering == true) scrollItemId else null
                if (isDelivering != null) {
                    // Looks up the view at the target adapter position, so the view may be null if
                    // it is off screen.
                    val view = (tabFragment.requireView().findViewById<View>(R.id.recyclerView) as ZTouchInterceptRecyclerView).layoutManager?.findViewByPosition(
                        targetPosition
                    )
                    // Handler() binds to the current thread's looper, and the highlight starts 200
                    // ms after the stop.
                    Handler().postDelayed(
                        TabHighlightRunnable(
                            view
                        ), 200
                    )
                    val initModel1 = tabFragment.viewModel?.cartStateProvider?.initModel
                    // An empty id also makes calculateDyToMakeVisible use scroll_offset_menu
                    // afterwards.
                    initModel1?.scrollItemId = ""
                }
            }
        }
    }
    /**
     * Scales the target view, which is null when the target was off screen.
     */
    class TabHighlightRunnable(private val view: View?) :
        Runnable {
        override fun run() {
            AnimationHelper.getInstance(null).scaleAnimate(
                view,
                200,
                0.85f,
                0.1f,
                0.05f
            )
        }

    }
    /**
     * -1 is SNAP_TO_START, so the target's top aligns with the list's top.
     */
    override fun getVerticalSnapPreference(): Int {
        return -1
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return ((tabFragment.requireView().findViewById<View>(R.id.recyclerView) as ZTouchInterceptRecyclerView)
            .layoutManager as LinearLayoutManager).computeScrollVectorForPosition(targetPosition)
    }

    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        var topOffset: Int
        // DINEOUT pulls back by one extra spacing; otherwise a pending scroll item id picks
        // scroll_offset over scroll_offset_menu.
        if (OrderType.DINEOUT == tabFragment.viewModel?.cartStateProvider?.initModel?.orderType) {
            topOffset = -ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        } else {
            topOffset =
                if (tabFragment.viewModel?.cartStateProvider?.initModel?.scrollItemId.isNullOrBlank())
                    ResourceHelper.getDimensionPixelSize(R.dimen.scroll_offset_menu)
                else
                    ResourceHelper.getDimensionPixelSize(R.dimen.scroll_offset)
        }
        // Example: a super result of -300 with an offset of 40 gives -260.
        return super.calculateDyToMakeVisible(view, snapPreference) + topOffset
    }

   public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Milliseconds per pixel: headerOffset 120 at 480 dpi gives 0.25, and null metrics divide
        // by 1.
        return tabFragment.headerOffset / (displayMetrics?.densityDpi?.toFloat() ?: 1.0f)
    }
}
