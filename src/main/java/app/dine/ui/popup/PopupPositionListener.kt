/*
 * Places the popup above its anchor on the first global layout after DelayedShowRunnable has
 * marked it shown and the content height is known. It then unregisters itself, so it positions the
 * popup only once.
 */
package app.dine.ui.popup

import android.view.View
import android.view.ViewTreeObserver
import app.utils.ResourceHelper
import com.library.zomato.ordering.R

class PopupPositionListener(val anchorView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        PopupManager.popup?.takeIf {
            PopupManager.shown
        }?.let { popUp ->

            popUp.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val x = location[0] - ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)

            // set y as above the anchor
            val y = location[1] - (popUp.contentView.height + ResourceHelper.getDimensionPixelOffset2(
                R.dimen.sushi_spacing_alone
            ))
            popUp.isClippingEnabled = true
            // A width and height of -1 keep the current size. For example, an anchor at screen y
            // 900 with content 120 tall and spacing 8 gives y 772.
            popUp.update(x, y, -1, -1)
            popUp.contentView.requestLayout()
        }
    }
}
