package app.valdelix.ui

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.SingleLiveEvent
import app.common.ui.PaymentEventSource

/**
 * Events that fire once, such as toasts, dismissal and results, use SingleLiveEvent so a new
 * observer does not replay them.
 */
interface ValdeLixView : PaymentEventSource {
    val toastMessage: SingleLiveEvent<String>
    val activityResultEvent: SingleLiveEvent<Pair<Intent, Int>>
    val loadingState: MediatorLiveData<Boolean>
    val dismissEvent: SingleLiveEvent<Void>
    /**
     * Holds the callback for the place-order progress sheet.
     */
    val sheetEvent: MutableLiveData<(() -> Unit)>
        get() = getNavigationEvent()
    fun dismissSheet() = handlePlaceOrderAction()
    fun onBackPressed() = startPaymentSdk()

    /** Starts the payment; while the helper is busy the sheet's callback goes on with it (dismissSheet). */
    fun handlePlaceOrderAction()

    /** The callback the place-order progress sheet runs when its animation ends (sheetEvent). */
    fun getNavigationEvent(): MutableLiveData<() -> Unit>

    /** Runs the payment through the SDK again, as a retry from the failure sheet does (onBackPressed). */
    fun startPaymentSdk()
    fun finishScreen()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
