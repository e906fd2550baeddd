package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.notification.NotificationPrefsFragment
import com.zomato.ui.lib.atom.ZButton

/**
 * The notification preferences page's two observers: mode 0 follows the unsaved-changes flag and
 * enables the save button only while there is something to save; mode 1 shows a failed load's
 * or save's message as a toast.
 */
class NotificationPrefsObserver(private val mode: Int, private val fragment: NotificationPrefsFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> fragment.view?.findViewById<ZButton>(R.id.button)?.isEnabled = value == true
            else -> {
                val message = value as? String
                val context = fragment.context
                if (!message.isNullOrEmpty() && context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
