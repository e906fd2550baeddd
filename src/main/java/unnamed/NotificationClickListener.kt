package unnamed

import android.view.View
import com.application.zomato.notification.NotificationPrefsFragment

/**
 * The notification preferences page's two taps: mode 0 is the save button, which saves the
 * toggles; mode 1 the back arrow, which goes back as the back key does.
 */
class NotificationClickListener(private val mode: Int, private val fragment: NotificationPrefsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> fragment.viewModel?.saveChanges()
            else -> fragment.handleBackPress()
        }
    }
}
