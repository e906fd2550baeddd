/*
 * Base screen for a payment polling flow. Subclasses supply trackId and onPollingSuccess. They
 * must also assign verificationViewModel and repository before any back press or destroy, because
 * both are lateinit and would throw if unset. Back press logs an event and builds a non-cancelable
 * confirmation dialog whose texts come from the view model and whose buttons go to
 * PollingBackDialogListener. Destroying the screen stops the repository's polling.
 */
package payments.verification.polling

import commons.base.utils.helpers.CoroutineUtils
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.base.PaymentBaseActivity
import app.ui.dialog.CustomDialog
import payments.verification.viewmodel4.BankVerificationViewModel as RvItemData
import payments.verification.viewmodel3.PollingViewModelContract

abstract class PollingFragment : PaymentBaseActivity() {

    lateinit var verificationViewModel: PollingViewModelContract
    lateinit var repository: RvItemData

    companion object{
        const val DEFAULT_FLAG  = 0
    }

    //region Abstract functions
    abstract fun onPollingSuccess()
    abstract val trackId: String
    //endregion

    //region Lifecycle functions
    override fun onBackPressed() {
        CoroutineUtils.trackEvent("SDKPollingPageBackPressed", trackId)
        // The listener is held strongly here until the dialog builder takes its own
        // reference.
        val strongListener = PollingBackDialogListener(this@PollingFragment)
        val dialogListener =
            WeakReference(strongListener)
        // strongListener is still in scope and is used below, so this weak reference cannot have
        // been cleared and the check always passes.
        if (dialogListener.get() != null) {
            val dialogBuilder = CustomDialog.MessageDialogBuilder(this@PollingFragment)
            dialogBuilder.message = verificationViewModel.getCancelLabel()
            dialogBuilder.positiveText = verificationViewModel.getYesLabel()
            dialogBuilder.negativeText = verificationViewModel.getNoLabel()
            dialogBuilder.listener = strongListener
            // With cancelable off, tapping outside the dialog or pressing back does not dismiss
            // it.
            dialogBuilder.build().setCancelable(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        repository.stopPolling()
    }
    //endregion
}
