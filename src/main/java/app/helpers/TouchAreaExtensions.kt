package app.helpers

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import app.utils.ResourceHelper
import com.zomato.ui.lib.R

/**
 * Widens the view's tap area by [extraPx] on every side, through its parent's touch delegate, once
 * the parent is laid out. A view without a parent view keeps its own area.
 */
fun View.increaseTouchArea(extraPx: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)) {
    val parentView = parent as? View ?: return
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.top -= extraPx
        rect.left -= extraPx
        rect.bottom += extraPx
        rect.right += extraPx
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}
