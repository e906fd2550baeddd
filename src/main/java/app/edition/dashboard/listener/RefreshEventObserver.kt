package app.edition.dashboard.listener

import androidx.lifecycle.Observer
import app.events.Event
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.dashboard.views.EditionDashboardFragmentSetupObserversClosure17x1
import com.zomato.library.edition.misc.helpers.EditionPageType
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel

/**
 * Reloads the dashboard when a refresh-pages event names the dashboard page; events for other
 * pages, or without a refresh model, are dropped.
 */
class RefreshEventObserver<T>(val fragment: EditionDashboardFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val event = value as? Event ?: return
        val model = event.data as? EditionRefreshPagesModel ?: return
        if (model.pageType == EditionPageType.DASHBOARD.value) {
            EditionDashboardFragmentSetupObserversClosure17x1(this).invoke(event)
        }
    }
}
