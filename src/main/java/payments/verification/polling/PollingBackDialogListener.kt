/*
 * Handles the two buttons of the back-press confirmation dialog that PollingFragment builds.
 * Declining logs an event and dismisses the dialog. Confirming logs an event and sends a
 * user_cancellation request carrying the fragment's trackId; PollingResourceObserver then closes
 * the dialog once a result arrives.
 */
package payments.verification.polling

import app.util3.PaymentsSdkState
import commons.base.utils.helpers.CoroutineUtils
import app.ui.dialog.CustomDialog
import payments.otp.OtpRequest
import payments.otp.OtpUseCase

class PollingBackDialogListener(val fragment: PollingFragment) : CustomDialog.CustomDialogListener {
    override fun onNegativeClick(alertDialog: CustomDialog) {
        CoroutineUtils.trackEvent("SDKPollingPageBackDeclined", fragment.trackId)
        alertDialog.dismiss()
    }

    override fun onPositiveClick(alertDialog: CustomDialog) {
        CoroutineUtils.trackEvent("SDKPollingPageBackConfirmed", fragment.trackId)
        val otpRequest = OtpRequest(fragment.trackId, "user_cancellation")
        val otpUseCase = OtpUseCase(otpRequest, PaymentsSdkState.globalService)
        // The fragment is the lifecycle owner, so result updates stop once it is destroyed.
        otpUseCase.result.observe(fragment, PollingResourceObserver(fragment, alertDialog))
        otpUseCase.execute()
    }
}
