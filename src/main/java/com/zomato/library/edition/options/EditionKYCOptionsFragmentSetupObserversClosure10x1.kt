/*
 * Handles refresh events for the fragment held by the given EditionRefreshObserver. When the event
 * data is an EditionRefreshPagesModel, its postback parameters become the view model's
 * pendingRequestId and the form is requested again with them; any other data is ignored.
 */
package com.zomato.library.edition.options

import app.events.Event
import app.edition.kyc.options.EditionRefreshObserver
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel

class EditionKYCOptionsFragmentSetupObserversClosure10x1(private val observer: EditionRefreshObserver) : Function1<Event, Unit> {
    override fun invoke(event: Event) {
        val fragment = observer.fragment
        (event.data as? EditionRefreshPagesModel)?.let {
            fragment.viewModel.pendingRequestId = it.postbackParams
            fragment.viewModel.optionsRepository.loadForm(
                EditionKYCOptionsGetRequestModel(postbackParams = fragment.viewModel.pendingRequestId)
            )
        }
    }
}
