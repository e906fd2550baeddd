/*
 * Adapts an AddressSearchView repository into the LiveData streams an address form screen
 * observes, and forwards the form's user events to that repository. Most streams are
 * Transformations.map views of repository streams, so they recompute whenever the repository
 * emits. buttonEnabledData is a MediatorLiveData driven by the repository's load state.
 * impressionActionData wraps each action item into an event. One-shot outcomes such as the address
 * result, the search config and the edit-location signal go out through SingleLiveEvent fields.
 * Observers added in init stay attached until onCleared, which removes the forever observer and
 * calls repository.onCancel.
 */
package app.address.tag.viewmodel

import android.location.Location
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.config.token.NetworkUtils
import app.location.addressform.AddressSearchView
import app.utils.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV2Data
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * View model of the address form screen.
 */
class AddressFormViewModel(private val repository: AddressSearchView) : ViewModel(), AddressSelectionContract {
    /**
     * Fired only by the EDIT_LOCATION action in isAddressValid and exposed as clearEvent; the
     * emission itself is the signal, so its value is always null.
     */
    private val editLocationEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    private val impressionActionData = MediatorLiveData<ConsumableEvent<ActionItemData>?>();
    /**
     * A null save-enabled value maps to false through IsTrueMapper, so observers only ever see
     * true or false.
     */
    private val toggleStateData: LiveData<Boolean> = Transformations.map(repository.observeSaveEnabled(), IsTrueMapper())
    /**
     * A null hint becomes an empty string, so observers of subtitle text always get a non-null
     * String.
     */
    private val locationTextData: LiveData<String> = Transformations.map(repository.observeHint()) { it.orEmpty() }
    private val headerTextData: LiveData<String> = Transformations.map(repository.observeAddress()) { it.orEmpty() }
    private val subtitleData: LiveData<String?> = repository.observeTitle()
    /**
     * Identity map of the search-loading stream; it is exposed as buttonState, and dismissDialog
     * branches on its current value.
     */
    private val saveEnabledData: LiveData<Boolean?> = Transformations.map(repository.observeSearchLoading()) { it }
    private val buttonEnabledData = MediatorLiveData<Boolean?>()
    /**
     * True only while the submit state is FAILED; any other state, including null, maps to false.
     */
    private val failedStateData: LiveData<Boolean?> = Transformations.map(repository.observeSubmitState(), LoadStateMatcher(LoadState.FAILED))
    /**
     * Re-evaluated on every failedStateData change, but the result depends only on network
     * availability, not on whether the state failed.
     */
    private val ncvDataTypeData = Transformations.map(failedStateData) { getNCVDataType() }
    /**
     * A no-op observer keeps ncvDataTypeData active, because Transformations.map only runs while
     * something observes it.
     */
    private val integerObserver = IntegerNoOpObserver()
    private val selectedTagIdData = MutableLiveData<Int?>()
    private val addressResultEvent = SingleLiveEvent<AddressResultModel?>()
    private val locationSearchConfigEvent = SingleLiveEvent<LocationSearchActivityStarterConfig?>()
    /**
     * Same submit-state stream as failedStateData, matched against LOADING instead; exposed
     * through isProgressVisible.
     */
    private val savingStateData: LiveData<Boolean?> = Transformations.map(repository.observeSubmitState(), LoadStateMatcher(LoadState.LOADING))

    init {
        impressionActionData.addSource(repository.observeActionItem(), ActionImpressionObserver(impressionActionData, this))
        // The submit-state LOADING match is kept as savingStateData, the progress visibility.
        // The button can change from two sources: load-state changes and the local
        // mutableEnabledData. Whichever fired last sets the value.
        buttonEnabledData.addSource(repository.observeLoadState(), object : Observer<LoadState?> {
            override fun onChanged(loadState: LoadState?) {
                var enabled: Boolean
                // states are matched by their position in LoadState
                when (loadState?.ordinal) {
                    0 -> enabled = true
                    1 -> {
                        enabled = false
                        addressResultEvent.value = repository.addressResult
                    }
                    else -> enabled = false
                }
                buttonEnabledData.value = enabled
            }
        })

        val mutableEnabledData = MutableLiveData<Boolean>()
        buttonEnabledData.addSource(mutableEnabledData, object : Observer<Boolean> {
            override fun onChanged(enabled: Boolean?) {
                if (enabled != null)
                    buttonEnabledData.value = enabled
            }
        })
        // Registered with observeForever, so it stays active for the view model's whole lifetime
        // until onCleared removes it.
        ncvDataTypeData.observeForever(integerObserver)
    }

    private fun getNCVDataType(): Int {
        // 1 when the network is unavailable, 0 otherwise
        return if (!NetworkUtils.isNetworkAvailable()) 1 else 0
    }

    override fun getSubtitleText(): LiveData<String> {
        return locationTextData
    }

    override fun getHeaderText(): LiveData<String> {
        return headerTextData
    }

    /** The save's failure message, shown above the save button. */
    override val footerText: LiveData<String?>
        get() = subtitleData

    override val addressResult: SingleLiveEvent<AddressResultModel?>
        get() = addressResultEvent

    /**
     * Builds a new list on every read: a separator with zero side padding, then an empty location
     * header, then all repository.searchItems. For example, three search items give a five-item
     * list.
     */
    override val items: MutableList<UniversalRvData> get() {
        val items = mutableListOf<UniversalRvData>()
        val separatorData = SeparatorItemData()
        separatorData.sidePadding = 0
        items.add(separatorData)
        val locationHeaderData = LocationHeaderV2Data()
        items.add(locationHeaderData)
        items.addAll(repository.searchItems)

        return items
    }

    override val selectedIndex: LiveData<Int?>
        get() = selectedTagIdData

    override val hintText: LiveData<String?>
        get() = enterDetailsTitle

    override fun onFieldFocused(identifier: String, text: String) {
        // The selected index is set before the save. Here the save passes true, whereas focus loss
        // saves the same identifier with false.
        selectedTagIdData.value = repository.getTagIndex(identifier)
        repository.saveAddress(identifier, text, true)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /** Editing the location closes this screen. */
    override val clearEvent: LiveData<Void?>
        get() = editLocationEvent

    override val buttonState: LiveData<Boolean?>
        get() = saveEnabledData

    override val actionEvent: LiveData<ConsumableEvent<ActionItemData>?>
        get() = impressionActionData

    override fun onDeviceLocationReceived(location: Location) {
        repository.onDeviceLocationReceived(location)
    }

    /** The header's tick: shown while the location is serviceable. */
    override fun isLoadingVisible(): LiveData<Boolean> {
        return toggleStateData
    }

    override val searchConfig: SingleLiveEvent<LocationSearchActivityStarterConfig?>
        get() = locationSearchConfigEvent

    override val showButtonLoader: LiveData<Boolean?>
        get() = buttonEnabledData

    override fun isProgressVisible(): LiveData<Boolean?> {
        return savingStateData
    }

    override fun isEmptyVisible(): LiveData<Boolean?> {
        return failedStateData
    }

    override fun onTagSelectionChanged(tag: AddressTag, selected: Boolean) {
        repository.onAddressTagSelected(tag, selected)
    }

    override fun onFieldTextChanged(identifier: String, text: String, oldText: String) {
        repository.onAddressChanged(identifier, text)
    }

    /**
     * Called on every save tap. If buttonState has a value of true, loading is set off; otherwise,
     * including when the value is still null, the progress indicator is shown.
     */
    override fun dismissDialog() {
        // repository.onResume runs on every call, before the branch.
        repository.onResume();
        if (buttonState.value == true) {
            repository.setLoading(false)
        } else {
            repository.setProgressVisible(true)
        }
    }

    override fun onEditRequested(identifier: String) {
        repository.setProgressVisible(true);
    }

    override fun onFieldChanged(identifier: String, text: String) {
        repository.onSearchResultSelected(identifier, text)
    }

    /**
     * Returns true only for the two known action types, and both report a "click" with the given
     * selection flag; any other or null action type returns false and does nothing.
     */
    override fun isAddressValid(actionType: String?, selected: Boolean): Boolean {
        when (actionType) {
            EDIT_LOCATION_ACTION -> {
                editLocationEvent.value = null;
                repository.onRecentAddressSelected("click", selected)
                return true;
            }
            SAVE_ADDRESS_ACTION -> {
                repository.setLoading(true)
                repository.onRecentAddressSelected("click", selected)
                return true;
            }
            else -> return false;
        }
    }

    override fun onDefaultTextChanged(tag: AddressTag, value: String) {
        repository.saveAddress(tag.identifier, value, false)
    }

    override fun onDefaultTagChanged(tag: AddressTag, value: String) {
        repository.saveAddress(tag.identifier, value, true)
    }

    /** A tap on the location header opens the location search. */
    override fun refreshContent() {
        // Republishes the repository's current search config each time it is called, so every call
        // emits once more.
        locationSearchConfigEvent.value = repository.searchConfig
    }

    override fun onCleared() {
        super.onCleared()
        repository.onCancel()
        // Removing the forever observer detaches the mapping chain; without this it would stay
        // subscribed to the repository after the view model is cleared.
        ncvDataTypeData.removeObserver(integerObserver)
    }

    /**
     * Initialised after the init block runs; it is read only through hintText, so it is set by the
     * time any caller sees it.
     */
    private val enterDetailsTitle = MutableLiveData<String?>().apply {
        value = ResourceUtils.getString(R.string.enter_address_details)
    }

    override fun onDefaultTextSubmitted(tag: AddressTag, value: String) {
        repository.onTagNameChanged(tag, value)
    }

    override fun onTagDismissed() {
        repository.setProgressVisible(false)
    }

    override fun onFieldFocusLost(identifier: String, text: String) {
        repository.saveAddress(identifier, text, false)
    }

    class Factory(private val addressRepo: AddressSearchView) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns an AddressFormViewModel whatever modelClass is requested; the cast is unchecked,
         * so callers must request this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddressFormViewModel(addressRepo) as T
        }
    }

    class IsTrueMapper : Function<Boolean?, Boolean> {
        /**
         * Maps null and false to false.
         */
        override fun apply(input: Boolean?): Boolean {
            return input == true
        }

    }

    /**
     * Forwards non-null action items as consumable events and reports an impression for each.
     */
    class ActionImpressionObserver(private val result: MediatorLiveData<ConsumableEvent<ActionItemData>?>,
                                   private val owner: AddressFormViewModel) : Observer<ActionItemData?> {
        override fun onChanged(it: ActionItemData?) {
            // Null action items are skipped. Each non-null item reports an "impression" and is
            // then published wrapped in a new ConsumableEvent.
            if (it != null) {
                owner.repository.onRecentAddressSelected("impression", true);
                result.value = ConsumableEvent(it)
            }
        }
    }

    class IntegerNoOpObserver : Observer<Int?> {
        override fun onChanged(p0: Int?) {
            //no-op
        }
    }

    /**
     * Used here only with LOADING and FAILED; it yields whether the input equals that state, so a
     * null input gives false.
     */
    class LoadStateMatcher(private val state: LoadState) : Function<LoadState?, Boolean?> {
        override fun apply(input: LoadState?): Boolean? {
            return when (state) {
                LoadState.LOADING -> input == LoadState.LOADING
                LoadState.FAILED -> input == LoadState.FAILED
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        private const val EDIT_LOCATION_ACTION = "EDIT_LOCATION";
        const val SAVE_ADDRESS_ACTION = "SAVE_ADDRESS";
    }
}
