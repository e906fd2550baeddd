package app.tour

import android.view.Window
import com.zomato.ui.android.tour.TourManager

/**
 * Shared manager, window and shown state with no show logic of its own.
 */
object TourHolder {
    var manager: TourManager? = null
    var window: Window? = null
    var introShown: Boolean = false
}
