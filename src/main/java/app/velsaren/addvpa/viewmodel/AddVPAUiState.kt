/*
 * View model holding LiveData for the title, message, masked VPA, tick count and resend count.
 * VpaCountdownTimer writes maskedVpa and tickCount on each tick.
 */
package app.velsaren.addvpa.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddVPAUiState : ViewModel() {
    var title: MutableLiveData<String> = MutableLiveData<String>()
    var message: MutableLiveData<String> = MutableLiveData<String>()
    var maskedVpa: MutableLiveData<String> = MutableLiveData<String>()
    var tickCount: MutableLiveData<Int> = MutableLiveData<Int>()
    var resendCount: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Returns a new AddVPAUiState whatever class is asked for, so the cast holds only when this
     * type is requested.
     */
    class AddVPAUiStateFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddVPAUiState() as T
        }
    }
}
