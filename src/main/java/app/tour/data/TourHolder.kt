package app.tour.data

import android.view.Window
import com.zomato.ui.android.tour.TourManager

/**
 * Holds the shared [Window] and [TourManager] of the tour.
 */
object TourHolder {
    var window: Window? = null
    var tourManager: TourManager? = null
}
