/*
 * Keeps one tooltip popup at a time in process-wide state shared with its helper classes.
 * showPopup builds the window, registers PopupPositionListener and posts DelayedShowRunnable; that
 * runnable shows the window and sets shown, which lets the listener place it above the anchor. A
 * tap, a touch, the window's own dismissal and the timer all end in dismiss, which unregisters the
 * listener, closes the window, drops pending runnables and resets every field.
 */
package app.dine.ui.popup

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.utils.setTextDataDefault
import java.lang.ref.WeakReference

object PopupManager {
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var popup: PopupWindow? = null
    var shown = false
    /**
     * Uses the looper of the thread that first touches this object.
     */
    val handler = Handler()

    fun dismiss() {
        layoutListener?.let {
            popup?.contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }

        // Closing the window fires PopupDismissListener, which re-enters this method; the inner
        // run sees isShowing false and resets the state first.
        popup?.takeIf {
            it.isShowing
        }?.dismiss()
        // A null token removes every pending show and auto-dismiss runnable.
        handler.removeCallbacksAndMessages(null)
        layoutListener = null
        popup = null
        shown = false
    }

    /**
     * Shows the tooltip's title in a popup [width] pixels wide above [anchorView], after the
     * tooltip's delay, and dismisses it after its auto-dismiss time (seconds; none keeps it until
     * a touch). Any popup shown before is dismissed first.
     */
    fun showPopup(activityRef: WeakReference<out Activity?>, anchorView: View?, data: TooltipActionData, width: Float) {
        val activity = activityRef.get() ?: return
        anchorView ?: return
        dismiss()
        // A dark rounded box holding the title in white.
        val padding = activity.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val contentView = ZTextView(activity).apply {
            setPadding(padding, padding, padding, padding)
            setTextColor(ContextCompat.getColor(activity, R.color.sushi_white))
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(activity, R.color.sushi_grey_900))
                cornerRadius = padding.toFloat()
            }
        }
        setTextDataDefault(contentView, data.title)
        contentView.visibility = View.VISIBLE
        contentView.setOnClickListener(DismissClickListener())
        val window = PopupWindow(contentView, width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = true
        window.setTouchInterceptor(TouchDismissListener)
        window.setOnDismissListener(PopupDismissListener)
        popup = window
        val positionListener = PopupPositionListener(anchorView)
        layoutListener = positionListener
        contentView.viewTreeObserver.addOnGlobalLayoutListener(positionListener)
        // Converts seconds to milliseconds and treats null or negative values as 0: delayInSec 2
        // gives 2000 ms, -3 gives 0.
        val showDelay = (data.delayInSec ?: 0).coerceAtLeast(0) * 1000L
        // A zero duration leaves the popup up until a touch or another dismissal.
        val duration = (data.autoDismissAfter ?: 0).coerceAtLeast(0) * 1000L
        handler.postDelayed(DelayedShowRunnable(WeakReference(activity), anchorView, duration), showDelay)
    }
}
