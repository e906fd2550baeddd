/*
 * Observes the cancellation request's Resource stream and switches on the status by ordinal. The
 * first two statuses stop polling, close the dialog and run onPollingSuccess; the third shows the
 * loader.
 */
package payments.verification.polling

import androidx.lifecycle.Observer
import app.ui.dialog.CustomDialog
import payments.zomato.network.Resource

class PollingResourceObserver<T>(val pollingFragment: PollingFragment, val dialog: CustomDialog) : Observer<Resource<T>> {
    override fun onChanged(pollingResponseResource: Resource<T>) {
        // The first two statuses end the dialog, the third keeps it open
        when (pollingResponseResource.status.ordinal) {
            // Matching depends on the declaration order of the status enum, so reordering it
            // changes which branch runs. Any other ordinal does nothing.
            0, 1 -> {
                pollingFragment.verificationViewModel.stopPolling()
                dialog.hideLoader()
                dialog.dismiss()
                pollingFragment.onPollingSuccess()
            }

            2 -> dialog.showLoader()
        }
    }
}
