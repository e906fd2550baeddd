package app.notification

import androidx.lifecycle.Observer
import com.application.zomato.notification.NotificationPrefsFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/** Shows the page's category rows in the fragment's list. */
class PrimaryDataObserver(private val fragment: NotificationPrefsFragment) : Observer<List<UniversalRvData>> {
    override fun onChanged(value: List<UniversalRvData>) {
        fragment.adapter?.setItems(value)
    }
}
