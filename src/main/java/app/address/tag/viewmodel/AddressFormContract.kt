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
    /** Whether the "no location" popup shows over the form. */
    fun getShowNoLocationPopup(): LiveData<Boolean>
    /** Which no-content view type the empty state shows. */
    fun getNcvDataType(): LiveData<Int>
    fun getButtonText(): LiveData<String>
}
