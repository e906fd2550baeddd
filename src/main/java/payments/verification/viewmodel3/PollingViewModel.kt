/*
 * View model behind PollingViewModelContract. Creating it logs SDKPollingStarted with the init
 * model's trackId and starts repository polling at once, so construction has side effects. Dialog
 * labels come from string resources, the message from InitModel, and the comm model and
 * remaining-seconds LiveData directly from the repository. stopPolling delegates to the
 * repository; PollingResourceObserver calls it after the cancellation result arrives.
 */
package payments.verification.viewmodel3

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import commons.base.utils.helpers.CoroutineUtils
import payments.verification.viewmodel4.BankVerificationViewModel as VerificationRepository
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel

class PollingViewModel        //region Constructor
    (
        //region Variable declarations
        val repository: VerificationRepository, val initModel: InitModel, private val resources: Resources
) : ViewModel(), PollingViewModelContract {

    val isPolling = MutableLiveData<Boolean>()

    //endregion
    //region Init
    init {
        // Assigning through value requires the main thread, so the view model must be created
        // there.
        isPolling.value = false
        CoroutineUtils.trackEvent("SDKPollingStarted", initModel.trackId)
        // Polling begins as soon as the view model exists, before any observer is attached.
        repository.startPolling()
    }
    //endregion

    //region Getters
    override fun getPaymentCommModel(): PaymentVerificationCommModel {
        return repository.commModel
    }

    override fun getMessage(): String {
        return initModel.verificationMessage
    }

    override fun getYesLabel(): String {
        return resources.getString(R.string.renamedyes)
    }

    override fun getNoLabel(): String {
        return resources.getString(R.string.renamedno)
    }

    override fun getCancelLabel(): String {
        return resources.getString(R.string.renamedpayment_cancel_transaction)
    }

    override fun getRemainingSeconds(): LiveData<Int> {
        // The repository's statusLiveData is what callers receive as remaining seconds.
        return repository.statusLiveData
    }
    //endregion

    //region Polling driver functions
    override fun stopPolling() {
        repository.stopPolling()
    }
    //endregion
}
