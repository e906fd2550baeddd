/*
 * Base for payment polling screens. A back press logs an event and shows a non-cancelable
 * confirmation dialog with texts from the view model; subclasses supply the analytics name and the
 * exit action. On destroy it clears the shared pollingActive flag, so a scheduled poll task stops
 * itself instead of fetching again.
 */
package app.payments.verification.view

import app.analytics2.AnalyticsEvent
import app.payments.verification.model.BankVerificationRepository
import payments.verification.viewmodel.VerificationViewModel
import app.ui.base.ToolbarActivity
import dialog.listeners.ZCustomDialog
import java.lang.ref.WeakReference

abstract class PaymentPollingActivity: ToolbarActivity() {

    /**
     * Both lateinit properties must be assigned by the subclass before a back press or onDestroy
     * reads them.
     */
    lateinit var repository: BankVerificationRepository
    lateinit var verificationViewModel: VerificationViewModel

    override fun onBackPressed() {
        val eventBuilder = AnalyticsEvent.builder()
        eventBuilder.eventName = "PollingPageBackPressed"
        eventBuilder.variable1 = getAnalyticsName()
        eventBuilder.send()

        val dialogListener = BackDialogListener(this)

        val listenerReference = WeakReference<Any>(dialogListener)

        if(listenerReference.get() != null) {
            val dialogBuilder = ZCustomDialog.Builder(this)
            dialogBuilder.messageText = verificationViewModel.getCancelText()
            dialogBuilder.positiveText = verificationViewModel.getYesText()
            dialogBuilder.negativeText = verificationViewModel.getNoText()
            dialogBuilder.listener = listenerReference.get() as ZCustomDialog.ButtonListener
            // With cancelling turned off, only the positive or negative button closes the dialog.
            dialogBuilder.show().setCancelable(false)
        }
    }

    abstract fun getAnalyticsName(): String

    abstract fun onExitConfirmed()

    override fun onDestroy() {
        super.onDestroy()

        // The flag is static, so this stops polling for every repository instance, not only this
        // screen's.
        repository.also {
            BankVerificationRepository.pollingActive = false
        }
    }

    companion object {
        protected const val defaultCode = 0
    }
}
