package com.zomato.library.edition.poller

import edition.poller.ui.PollerViewModel

/**
 * Wraps startPolling as a no-argument function so it can be passed where a retry callback is
 * expected.
 */
class EditionPollerViewModelPollResponseLDClosure1x1(private val receiver: PollerViewModel) : () -> Unit {
    override fun invoke() {
        receiver.startPolling()
    }
}
