/*
 * Before each draw, compares the window's visible height with the last height stored in the
 * activity's sheetIndex. When the height shrinks, as when the keyboard opens, it lifts the bottom
 * sheet container by the difference. When the height grows, it puts the container back at zero.
 */
package app.qrscanner.listeners

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity

class KeyboardLayoutListener(private val activity: QrCaptureActivity, private val view: View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        //when the visible height shrinks (keyboard shown) move the bottom sheet up by the difference, reset it when the height grows
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val screenHeight = r.height()
        with(activity) {
            // -1 means no height has been recorded yet, so the first pass only stores it.
            if (sheetIndex == -1) {
                sheetIndex = screenHeight
            } else {
                when {
                    sheetIndex < screenHeight -> {
                        findViewById<FrameLayout>(R.id.bottomSheetContainer).apply {
                            translationY = 0f
                        }
                        sheetIndex = screenHeight
                    }
                    sheetIndex > screenHeight -> {
                        // Example: 2000 px before and 1200 px now gives a diff of 800, so the
                        // container moves up 800 px.
                        val diff = (sheetIndex - screenHeight)
                        findViewById<FrameLayout>(R.id.bottomSheetContainer).apply {
                            translationY = -diff.toFloat()
                        }
                        sheetIndex = screenHeight
                    }
                }
            }
        }
        // Returning true lets the draw go ahead.
        return true
    }

}
