/*
 * Backs the payment verification screen with data from a PaymentVerificationSource and an
 * InitModel. Creating it sets pending to false and starts repository polling at once, so polling
 * begins as soon as the Factory builds it. getRemainingSeconds hands out the repository's status
 * LiveData, button labels come from string resources and the message from the InitModel.
 */
package payments.verification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.utils.ResourceUtils
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.data.InitModel
import com.zomato.library.payments.verification.data.PaymentVerificationCommModel
import app.payments.verification.model.PaymentVerificationSource

class VerificationViewModel (val repository: PaymentVerificationSource, val initModel: InitModel) : ViewModel(), VerificationState {

    /**
     * Ignores modelClass and always builds a VerificationViewModel with the given repository and
     * initModel.
     */
    class Factory(val repository: PaymentVerificationSource, val initModel: InitModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VerificationViewModel(repository, initModel) as T
        }
    }

    val pending = MutableLiveData<Boolean>()

    init {
        pending.value = false
        // Runs once per view model instance, and a ViewModel survives configuration changes, so
        // polling is not restarted on rotation.
        repository.pollStatus()
    }

    override fun getCommModel(): PaymentVerificationCommModel {
        return repository.getCommModel()
    }

    override fun getMessage(): String? {
        return initModel.verificationMessage
    }

    override fun getYesText(): String {
        return ResourceUtils.getString(R.string.yes)
    }
    
    override fun getNoText(): String {
        return ResourceUtils.getString(R.string.no)
    }

    override fun getCancelText(): String {
        return ResourceUtils.getString(R.string.payment_cancel_transaction)
    }

    override fun getRemainingSeconds(): LiveData<Int> {
        return repository.getStatusLiveData()
    }
}
