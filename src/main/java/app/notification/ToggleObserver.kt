package app.notification

import androidx.lifecycle.Observer
import com.application.zomato.notification.NotificationPrefsFragment

/** Sets the fragment's overlay to the page's overlay state (0 hides it). */
class ToggleObserver(private val fragment: NotificationPrefsFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.overlay?.setOverlayType(value)
    }
}
