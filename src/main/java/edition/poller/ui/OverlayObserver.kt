/*
 * Observer that animates the poller activity's overlay with each value it receives.
 */
package edition.poller.ui

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(val activity: EditionPollerActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        // T must be NitroOverlayData or null, or this cast throws a ClassCastException.
        EditionOverlayHelper.utils.animateOverlay(activity.overlay, t as NitroOverlayData?)
    }
}
