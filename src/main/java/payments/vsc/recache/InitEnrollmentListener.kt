/*
 * Connects VSC enrollment-init callbacks to the card recache. Each callback logs an event with the
 * card id, records an EnrollmentState on the view model, and then requests a recache of the card
 * token with the stored request id. The state is written before the request so the mapped result
 * can report Enrolled or Pending.
 */
package payments.vsc.recache

import common.core.payments.helpers.trackEvent as logEvent
import x9.a.h.e.cardops.CardRecacheRequest
import payments.zomato.vsckit.client.VSCListener
import payments.zomato.vsckit.models.InitEnrollmentData

class InitEnrollmentListener(private val viewModel: CardRecacheViewModel, private val requestId: String) : VSCListener.InitListener {

    override fun onStart() {
        logEvent("SDKVSCInitEnrolmentFailed", viewModel.cardRecacheModel.zCard.cardId.toString())
        // If onInitialized runs afterward, its Succeeded replaces this Failed.
        viewModel.enrollmentState = EnrollmentState.Failed
        viewModel.repository.recache(CardRecacheRequest(viewModel.cardRecacheModel.zCard.cardToken, requestId))
    }

    override fun onInitialized(initEnrollmentData: InitEnrollmentData) {
        logEvent("SDKVSCInitEnrolmentSuccess", viewModel.cardRecacheModel.zCard.cardId.toString())
        viewModel.enrollmentState = EnrollmentState.Succeeded(initEnrollmentData   )
        viewModel.repository.recache(CardRecacheRequest(viewModel.cardRecacheModel.zCard.cardToken, requestId))
    }
}
