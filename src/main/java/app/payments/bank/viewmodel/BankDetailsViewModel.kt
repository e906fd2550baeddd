/*
 * Exposes the bank form to the UI as LiveData derived from the repository. The single integer
 * state feeds the submitting flag, the error text, the loading overlay and the verification flag,
 * while the selection state feeds the bank label and form validity. Construction starts the bank
 * list fetch, so observers first see the loading overlay. The two field validity values are
 * mutable for callers to update, and formValidity combines them with the repository's selection.
 */
package app.payments.bank.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.SessionManager
import app.config.token.NetworkUtils
import app.payments.bank.repository.BankRepository
import app.payments.bank.repository.FormValidityLiveData
import app.utils.ResourceHelper
import com.zomato.library.payments.R
import com.zomato.ui.android.overlay.NitroOverlayData

class BankDetailsViewModel(val repository: BankRepository) : ViewModel() {
    val accountNameValid: MutableLiveData<Boolean>
    val accountNumberValid: MutableLiveData<Boolean>
    val bankLabel: LiveData<String?>
    val errorMessage: LiveData<String>
    val formValidity: FormValidityLiveData
    val hasVerificationError: LiveData<Boolean>
    val isSubmitting: LiveData<Boolean>
    val overlayData: LiveData<NitroOverlayData>

    class ViewModelFactory(private val repository: BankRepository) : ViewModelProvider.Factory {
        public override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a BankDetailsViewModel whatever class is requested; the cast is unchecked.
            return BankDetailsViewModel(repository) as T
        }
    }
    init {
        accountNameValid = MutableLiveData()
        accountNumberValid = MutableLiveData()
        formValidity = FormValidityLiveData(accountNameValid, accountNumberValid, repository.getBankSelectedState())
        accountNameValid.setValue(false)
        accountNumberValid.setValue(false)
        // Runs once per view model; any later reload comes from the retry listener on the error
        // overlay.
        repository.fetchBanks()
        isSubmitting = Transformations.map(repository.getStateLiveData(), Function({ state ->
            return@Function state != null && state == 1
        }))
        // True only while the state is 2.
        hasVerificationError = Transformations.map(repository.getStateLiveData(), Function({ state ->
            return@Function state != null && state == 2
        }))
        errorMessage = Transformations.map(repository.getStateLiveData(), Function({ state ->
            val message: String
            // Only state 3 produces text, chosen by connectivity at the moment of mapping. The
            // repository moves to 0 right afterwards, so the message is then replaced by an empty
            // string.
            if (state == null || state != 3) {
                message = ""
            } else {
                message = if (NetworkUtils.isNetworkAvailable()) ResourceHelper.getString(com.zomato.zdatakit.R.string.data_kit_error_try_again) else ResourceHelper.getString(com.zomato.zdatakit.R.string.data_kit_emptycases_no_internet)
            }
            return@Function message
        }))
        overlayData = Transformations.map(repository.getStateLiveData(), Function({ state ->
            val data: NitroOverlayData = NitroOverlayData()
            // State 4 shows a progress overlay, state 6 shows an error view with a retry listener,
            // and every other state, including 5, clears the overlay.
            if (state == null || state != 4) {
                if (state == null || state != 5) {
                    if (state == null || state != 6) {
                        data.setOverlayType(0)
                    } else {
                        data.setOverlayType(1)
                        data.setSizeType(1)
                        data.setNcvType(0)
                        data.setNcvRefreshClickListener(RetryClickListener(this))
                    }
                } else {
                    data.setOverlayType(0)
                }
            } else {
                data.setOverlayType(2)
                data.setProgressBarType(1)
                data.setSizeType(1)
            }
            return@Function data
        }))
        bankLabel = Transformations.map(repository.getBankSelectedState(), Function({ bankSelected ->
            return@Function if (bankSelected == true) repository.getSelectedBankName() else ResourceHelper.getString(R.string.payments_choose_bank)
        }))
    }
}
