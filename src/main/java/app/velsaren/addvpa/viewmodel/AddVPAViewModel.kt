/*
 * View model for adding a VPA that exposes validity, message, linked VPA and loading as LiveData.
 * On creation it subscribes to its repository, so ResponseObserver and FailureObserver turn
 * results into those values.
 */
package app.velsaren.addvpa.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.velsaren.addvpa.repository.AddVPARepository
import com.zomato.library.payments.upicollect.DTO.Model.ZUPICollect

class AddVPAViewModel constructor(var repository: AddVPARepository) : ViewModel() {
    val isValid: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val message: MutableLiveData<String> = MutableLiveData<String>()
    val linkedVpa: MutableLiveData<ZUPICollect> = MutableLiveData<ZUPICollect>()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    class AddVPAViewModelFactory(val repository: AddVPARepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddVPAViewModel(repository) as T
        }
    }

    /**
     * observeForever takes no lifecycle owner, so both observers stay attached for as long as the
     * repository's LiveData holds them.
     */
    init {
        repository.response.observeForever(ResponseObserver(this))
        repository.failure.observeForever(FailureObserver(this))
    }
}
