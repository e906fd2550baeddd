package app.address.tag.viewmodel

import androidx.lifecycle.LiveData

interface AddressFormContract : LocationSearchFeedback {
    fun getButtonEnabled(): LiveData<Boolean>
    fun getRetryEnabled(): LiveData<Boolean>
    fun getSelectedIndex(): LiveData<Int>
    fun getLocation(): LiveData<String>
    fun getErrorMessage(): LiveData<String>
    fun getSaveEnabled(): LiveData<Boolean>
    fun onSaveClicked()
    fun getEmptyState(): LiveData<Boolean>
    fun getLoadingVisible(): LiveData<Boolean>
    fun getShowShimmer(): LiveData<Boolean>
    fun onLocationSearchRequested()
}
