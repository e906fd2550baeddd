/*
 * Event-bus callback that, for events carrying EditionRefreshPagesModel data, stores their
 * postback params as the ViewModel's page source and refreshes every section; all other events are
 * ignored.
 */
package com.zomato.library.edition.dashboard.views

import app.events.Event as UiEvent
import app.edition.dashboard.listener.RefreshEventObserver
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel

class EditionDashboardFragmentSetupObserversClosure17x1(private val fragmentRef: RefreshEventObserver<*>): (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) {
        val fragment = fragmentRef.fragment
        (event.data as? EditionRefreshPagesModel)?.let { eventData ->
            fragment.viewModel.pageSource = eventData.postbackParams
            // pageSource is assigned before refreshAll is called.
            fragment.viewModel.refreshAll()
        }
    }

}
