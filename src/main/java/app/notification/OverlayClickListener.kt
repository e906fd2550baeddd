/*
 * Wires the fragment's overlay retry to the page's view model; until the fragment has a view
 * model, a tap does nothing.
 */
package app.notification

import com.application.zomato.notification.NotificationPrefsFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

/** The overlay's retry loads the preferences again. */
class OverlayClickListener(private val fragment: NotificationPrefsFragment) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        // The clicked overlay's data is ignored; a reload always starts over with the shimmer.
        fragment.viewModel?.fetchData()
    }
}
