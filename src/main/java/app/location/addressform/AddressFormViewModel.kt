/*
 * Backs an address entry form: it reads an address template and a location from the starter
 * config, turns the template's text, selector and tag parts into list items, and writes user edits
 * back into that template. After each edit it recomputes validity, which feeds the readiness and
 * validity LiveData. setLoading serializes the template, location and device position into
 * OrderRequestHub.placeOrder, and the reply comes back through onOrderEvent, which either builds
 * the result model or publishes an error message or action. The instance registers with
 * OrderRequestHub in init and is removed only in onCancel. Tracking goes to the optional
 * LocationTracker and is skipped when it is null.
 */
package app.location.addressform

import android.location.Location
import android.text.InputType
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.SingleLiveEvent
import app.cache.OrderListener
import app.cache.OrderRequestHub
import app.config.token.NetworkUtils
import app.location.core.LocationController
import app.location.mapper.ZomatoLocationMapper
import app.location.core.tracker.LocationTracker
import app.network.ResponseParser
import app.utils.ListUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.AddressTemplate
import com.library.zomato.ordering.location.model.Field
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.SavedLocationType
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.SaveAddressMapConfig
import com.library.zomato.ordering.location.model.TextField
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Holds the state of the address form, validates its fields and saves the address.
 */
@SuppressWarnings("TooManyFunctions")
class AddressFormViewModel(
    val starterConfig: LocationSearchActivityStarterConfig,
    private val actions: LocationTracker? = null,
    private val isSaveFlow: Boolean = false
) : AddressSearchView, OrderListener {

    // LiveData fields
    private val progressState = MutableLiveData<Int>()
    /**
     * True only when required text fields, tags and selectors are all satisfied; recomputed by
     * updateValidity.
     */
    private val validityState = MutableLiveData<Boolean>()
    private val displayTitle = MutableLiveData<String?>()
    private val displaySubtitle = MutableLiveData<String?>()
    /**
     * Holds locationType (1 or 2); saveMode reads it to pick the tracking label.
     */
    private val addressMode = MutableLiveData<Int>()
    private val pageLoadState = MutableLiveData<LoadState?>()
    private val o2Serviceable = MutableLiveData<Boolean>()
    private val saveLoadState = MutableLiveData<LoadState?>()
    private val messageState = MutableLiveData<String?>()
    private val actionEvent = SingleLiveEvent<ActionItemData?>()
    /**
     * One LiveData per tag field, holding the selected tag or null; filled by searchItems and
     * written by onAddressTagSelected.
     */
    private val tagSelectionStates = HashMap<AddressTagField, MutableLiveData<AddressTag>>()
    /**
     * Maps each built tag back to its field so a selection can reach that field's LiveData.
     */
    private val tagToField = HashMap<AddressTag, AddressTagField>()
    /**
     * Keyed by template field id, with null ids stored under the empty string; each searchItems
     * read puts new events in, replacing those from earlier reads.
     */
    private val fieldErrorEvents = HashMap<String, SingleLiveEvent<Void>>()
    /**
     * Shared with every tag field built in searchItems, so tag items see the same readiness value.
     */
    private val formReady = MutableLiveData<Boolean>()
    private val tagErrorEvent = SingleLiveEvent<Void>()

    // Misc. fields
    private var userLocation: Location? = null
    private var resultModel: AddressResultModel? = null
    /**
     * One flag shared by all selector fields; see onAddressChanged.
     */
    private var firstSelection = true
    private var zomatoLocation: ZomatoLocation? = null

    /**
     * Captured once in init; a successful save replaces zomatoLocation but leaves this value
     * unchanged.
     */
    private var latLng: ZLatLng? = null
    private var poi: POIData? = null
    /**
     * Fixed at construction: 2 for an order location with a user address, otherwise 1.
     */
    private val locationType: Int
    /**
     * The mutable model behind the form; every edit writes into it, and setLoading serializes it
     * into the save request.
     */
    private var template: AddressTemplate? = null

    init {
        val zomatoLocation = mapLocation
        this.zomatoLocation = zomatoLocation
        latLng = this.zomatoLocation?.latLng

        displayTitle.value = zomatoLocation?.displayTitle
        displaySubtitle.value = zomatoLocation?.displaySubtitle
        // Built from the first POI flagged as selected, and that POI's id is also written into the
        // location's poiId; with no selected POI, poi stays null and poiId is left alone.
        poi = zomatoLocation?.pois
            ?.firstOrNull { it.isSelected == true }?.let {
                zomatoLocation?.poiId = it.id
                POIData(it.id, it.name, it.heuristics)
            }
        o2Serviceable.value = zomatoLocation?.place?.isO2Serviceablity

        // computeLocationType reads zomatoLocation, so the assignment above must run first.
        locationType = computeLocationType()
        addressMode.value = locationType
        template = starterConfig.mapConfig?.zomatoLocation?.addressTemplate

        progressState.value = 3

        // Pairs with onCancel, which removes this listener; until then onOrderEvent keeps
        // receiving hub events.
        OrderRequestHub.addListener(this)
        // Runs once so formReady and validityState have values before the first edit.
        updateValidity()
    }

    /**
     * Runs three passes over the template fields. A required text field fails when its text is
     * null or empty, and a required tag or selector fails when no option has isSelected == true.
     * For example, text filled plus a required tag with nothing picked gives formReady true but
     * validity false.
     */
    private fun updateValidity() {
        var textFieldsValid = true
        template?.fields
            ?.forEach { field ->
                val textField = field.textfield
                // The check is isOptional == false, so a field whose flag is null is treated as
                // optional.
                if (textField?.isOptional == false && TextUtils.isEmpty(textField.value?.text) == true) {
                    textFieldsValid = false
                }
            }

        var tagsValid = true
        template?.fields
            ?.forEach { field ->
                val tagField = field.locationTag
                if (tagField?.isOptional == false) {
                    val hasSelection = tagField.options?.any { it.isSelected == true } == true
                    if (!hasSelection) {
                        tagsValid = false
                    }
                }
            }

        var selectorsValid = true
        template?.fields
            ?.forEach { field ->
                val selectorField = field.selector
                if (selectorField?.isOptional == false) {
                    val hasSelection = selectorField.options?.any { it.isSelected == true } == true
                    if (!hasSelection) {
                        selectorsValid = false
                    }
                }
            }

        // Tag selection does not count towards form readiness, only towards overall validity
        formReady.value = textFieldsValid && selectorsValid
        // Re-publishes the same fixed locationType on every pass.
        addressMode.value = locationType
        validityState.value = textFieldsValid && tagsValid && selectorsValid
        progressState.value = 3
    }

    /**
     * Builds a fresh list on every read, in template order: one AddressField for a field's text
     * part, another for its selector part, and an AddressTagField for its tag part. A field with
     * several parts therefore yields several items. Each read also creates new error events and
     * tag LiveData and puts them in the maps.
     */
    override val searchItems: List<UniversalRvData> get() {
        val tempList = ArrayList<UniversalRvData>()
        // The last field that has a text part gets the Done action, and all others get Next. With
        // fields [name(text), floor(selector)], name gets Done and floor gets Next, because floor
        // is not that field.
        val maxIdField: Field? = template?.fields
            ?.lastOrNull { it.textfield != null }
        template?.fields?.forEach {
            val textField = it.textfield
            if (textField != null) {
                val error = SingleLiveEvent<Void>()
                fieldErrorEvents[ListUtils.nullToEmpty(it.id)] = error

                tempList.add(
                    AddressField(
                        ListUtils.nullToEmpty(textField.value?.text),
                        ListUtils.nullToEmpty(it.id),
                        ListUtils.nullToEmpty(textField.errorText?.text),
                        ListUtils.nullToEmpty(textField.placeholder?.text),
                        textField.isOptional ?: false,
                        false,
                        ListUtils.nullToEmpty(textField.helpText?.text),
                        error,
                        MutableLiveData(textField.isInactive != true),
                        if ("number" == textField.inputType) {
                            // An input type of "number" gives a numeric keyboard; any other value,
                            // including null, gives text with sentence capitals.
                            InputType.TYPE_CLASS_NUMBER
                        } else {
                            InputType.TYPE_CLASS_TEXT or
                                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        },
                        if (it == maxIdField) {
                            EditorInfo.IME_ACTION_DONE
                        } else {
                            EditorInfo.IME_ACTION_NEXT
                        }
                    )
                )
            }

            val selector = it.selector
            // Built like the text item, but it also passes the selector's options.
            if (selector != null) {
                val error = SingleLiveEvent<Void>()
                fieldErrorEvents[ListUtils.nullToEmpty(it.id)] = error
                val inputType = if ("number" == selector.inputType) {
                    InputType.TYPE_CLASS_NUMBER
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                }

                tempList.add(
                    AddressField(
                        ListUtils.nullToEmpty(selector.value?.text),
                        ListUtils.nullToEmpty(it.id),
                        ListUtils.nullToEmpty(selector.errorText?.text),
                        ListUtils.nullToEmpty(selector.placeholder?.text),
                        selector.isOptional ?: false,
                        false,
                        ListUtils.nullToEmpty(selector.helpText?.text),
                        error,
                        MutableLiveData(selector.isInactive != true),
                        inputType,
                        if (it == maxIdField) {
                            EditorInfo.IME_ACTION_DONE
                        } else {
                            EditorInfo.IME_ACTION_NEXT
                        },
                        selector.options
                    )
                )
            }

            val locationTag = it.locationTag
            if (locationTag != null) {
                val tags = ArrayList<AddressTag>()
                val selectedTagLiveData = MutableLiveData<AddressTag>()

                val tagField = AddressTagField(
                    tags,
                    selectedTagLiveData,
                    formReady,
                    tagErrorEvent,
                    "",
                    MutableLiveData(true),
                    ListUtils.nullToEmpty(locationTag.title?.text),
                    locationTag.isOptional ?: false,
                    ListUtils.nullToEmpty(it.id)
                )

                locationTag.options
                    ?.forEach { tag ->
                        val addressTag = AddressTag(
                            ListUtils.nullToEmpty(tag.tagText?.text),
                            ListUtils.nullToEmpty(tag.tagText?.text),
                            tag.otherTextField != null,
                            ListUtils.nullToEmpty(tag.tagText?.text)
                        )
                        // If several options carry an otherTextField, the last one's text ends up
                        // in tagField.tagText.
                        if (tag.otherTextField != null) {
                            val otherText = tag.otherTextField?.value?.text ?: ""
                            tagField.tagText = otherText
                        }
                        // If several options are flagged as selected, the last one is what the
                        // LiveData holds.
                        if (tag.isSelected == true) {
                            selectedTagLiveData.value = addressTag
                        }
                        tags.add(addressTag)
                        tagToField[addressTag] = tagField
                    }

                tagSelectionStates[tagField] = selectedTagLiveData
                tempList.add(tagField)
            }
        }

        return tempList
    }

    /**
     * Writes the text into the first field whose id matches, creating TextData when the value is
     * absent. This is done for both the text part and the selector part.
     */
    override fun onAddressChanged(
        identifier: String,
        text: String
    ) {
        val selectedField = template?.fields
            ?.firstOrNull { it.id == identifier }
        val textField = selectedField?.textfield
        if (textField != null) {
            val value = textField.value
            if (value != null) {
                value.text = text
            } else {
                textField.value = TextData(text)
            }
        }
        val selector = selectedField?.selector
        if (selector != null) {
            val value = selector.value
            if (value != null) {
                value.text = text
            } else {
                selector.value = TextData(text)
            }
            // The first call that reaches any selector keeps its option flags, so a preselected
            // option survives. Every later call clears all of that selector's options. For
            // example, a required selector with option A selected stays valid after the first
            // call, but after the second call A is cleared and selectorsValid becomes false until
            // onSearchResultSelected picks again.
            if (!firstSelection) {
                selector.options
                    ?.forEach { it.isSelected = false }
            }
            firstSelection = false
        }
        updateValidity()
    }

    /**
     * Scans every tag option in every field. Each option whose tagText equals tag.identifier gets
     * the new other text, and a TextField is created if none exists. updateValidity does not check
     * this text.
     */
    override fun onTagNameChanged(tag: AddressTag, value: String) {
        for (field in template?.fields.orEmpty()) {
            for (option in field.locationTag?.options.orEmpty()) {
                if (option.tagText?.text == tag.identifier) {
                    val otherTag = option.otherTextField
                    if (otherTag != null) {
                        val text = otherTag.value
                        if (text != null) {
                            text.text = value
                        } else {
                            otherTag.value = TextData(value)
                        }
                    } else {
                        option.otherTextField = TextField(TextData(value))
                    }
                }
            }
        }
        updateValidity()
    }

    /**
     * Selection is exclusive across all tag fields. Matching options take isSelected, and every
     * other option in every tag field is cleared. For example, with Home and Work, selecting Work
     * leaves Work true, Home false and the LiveData on Work, while deselecting sets it to null.
     * Tracking runs only when a match was found, using the last matching field id.
     */
    override fun onAddressTagSelected
        (tag: AddressTag, isSelected: Boolean) {
        var selectedFieldId: String? = null
        for (field in template?.fields.orEmpty()) {
            val options = field.locationTag?.options
            for (option in options.orEmpty()) {
                if (option.tagText?.text == tag.identifier) {
                    selectedFieldId = field.id
                    option.isSelected = isSelected
                    // Skipped when the tag has no entry in tagToField.
                    tagToField[tag]?.let { tagSelectionStates[it] }?.value =
                        if (isSelected) tag else null
                } else {
                    option.isSelected = false
                }
            }
        }
        updateValidity()
        if (selectedFieldId != null) {
            actions?.trackSelectorFieldTapped(
                sessionId,
                latLng,
                zomatoLocation,
                userAddress?.id,
                mapLocation?.locationId,
                saveMode,
                selectedFieldId,
                tag.title,
                isSelected
            )
        }
    }

    /**
     * Fires the error event of each required text or selector field that is still empty, whatever
     * isVisible is. The shared tag error fires only when isVisible is true and a required tag
     * field has nothing selected. Setting null on a SingleLiveEvent is what fires it.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        for (field in template?.fields.orEmpty()) {
            val textField = field.textfield
            if (textField?.isOptional == false) {
                if (TextUtils.isEmpty(textField.value?.text)) {
                    fieldErrorEvents[field.id]?.value = null
                }
            }

            val selector = field.selector
            if (selector?.isOptional == false) {
                if (TextUtils.isEmpty(selector.value?.text)) {
                    fieldErrorEvents[field.id]?.value = null
                }
            }

            if (isVisible) {
                val locationTag = field.locationTag
                if (locationTag?.isOptional == false) {
                    val hasSelection = locationTag.options
                        ?.any { it.isSelected == true }
                        ?: false
                    if (!hasSelection) {
                        tagErrorEvent.value = null
                    }
                }
            }
        }
    }

    /**
     * In the matching field's selector, an option becomes selected exactly when its text equals
     * text, and all others are cleared. Each match is tracked. selector.value is not written here.
     */
    override fun onSearchResultSelected(identifier: String, text: String) {
        val selectedField = template?.fields
            ?.firstOrNull { it.id == identifier }
        val selector = selectedField?.selector
        if (selector != null) {
            for (option in selector.options.orEmpty()) {
                option.isSelected = option.text == text
                if (option.isSelected == true) {
                    actions?.trackSelectorFieldTapped(
                        sessionId,
                        latLng,
                        zomatoLocation,
                        userAddress?.id,
                        mapLocation?.locationId,
                        saveMode,
                        identifier,
                        text,
                        true
                    )
                }
            }
        }
        updateValidity()
        updateValidity()
    }

    /**
     * Reports the current validity with the "add_address" label.
     */
    override fun onResume() {
        actions?.trackNextTapped(
            sessionId,
            latLng,
            zomatoLocation,
            userAddress?.id,
            mapLocation?.locationId,
            saveMode,
            "add_address",
            "",
            validityState.value == true
        )
    }

    /**
     * Stored position is sent by setLoading as latitude, longitude and accuracy.
     */
    override fun onDeviceLocationReceived(location: Location) {
        userLocation = location
    }

    override fun onRecentAddressSelected(type: String, isDefault: Boolean) {
        actions?.trackGeocodePrompt(
            type,
            isDefault,
            sessionId,
            latLng,
            zomatoLocation
        )
    }

    /**
     * Removes this listener directly from the hub's list, ending onOrderEvent delivery.
     */
    override fun onCancel() {
        OrderRequestHub.listeners.remove(this)
    }

    /**
     * Returns the position of the field with that id, so for fields [a, b, c], "b" gives 1 and an
     * unknown id gives -1. The result is 0 only when there is no template or field list.
     */
    override fun getTagIndex(identifier: String?): Int =
        template?.fields
            ?.indexOfFirst { it.id == identifier } ?: 0

    override fun observeAddress(): LiveData<String?> = displaySubtitle

    override fun observeHint(): LiveData<String?> = displayTitle

    /**
     * Exposes the failure message set by onOrderEvent.
     */
    override fun observeTitle(): LiveData<String?> = messageState

    override fun observeSubmitState(): LiveData<LoadState?> = pageLoadState

    /**
     * Exposes validityState.
     */
    override fun observeSearchLoading(): LiveData<Boolean> = validityState

    override fun observeActionItem(): LiveData<ActionItemData?> = actionEvent

    override fun observeLoadState(): LiveData<LoadState?> = saveLoadState

    /**
     * Exposes the serviceability flag read in init.
     */
    override fun observeSaveEnabled(): LiveData<Boolean> = o2Serviceable

    /**
     * Null until onOrderEvent handles a successful save.
     */
    override val addressResult: AddressResultModel?
        get() = resultModel

    /**
     * Only sends a tracking event; it changes no state and sends no request.
     */
    override fun saveAddress(
        identifier: String,
        text: String,
        isDefault: Boolean
    ) {
        val event = actions
        if (event != null) {
            event.trackLocationTextField(
                sessionId,
                latLng,
                zomatoLocation,
                userAddress?.id,
                mapLocation?.locationId,
                saveMode,
                identifier,
                isDefault,
                text
            )
        }
    }

    /**
     * Marks saving as loading and sends the request; the outcome arrives later through
     * onOrderEvent. isLoading is only forwarded as the last argument.
     */
    override fun setLoading(isLoading: Boolean) {
        saveLoadState.value = LoadState.LOADING

        val addressId = userAddress?.id?.toString() ?: ""
        // In the save flow this is always true. Otherwise it is true only when the map config is a
        // SaveAddressMapConfig whose map was moved by the user.
        val autoApplyAddress = if (isSaveFlow) {
            true
        } else {
            val mapConfig = starterConfig.mapConfig as? SaveAddressMapConfig
            mapConfig?.mapMovedByUser == true
        }

        OrderRequestHub.placeOrder(
            "",
            "",
            "",
            starterConfig.resId?.toString(),
            "",
            addressId,
            "",
            ListUtils.nullToEmpty(starterConfig.source?.source),
            latLng?.a.toString(),
            latLng?.b.toString(),
            zomatoLocation?.place,
            false,
            mapLocation?.locationId?.toString(),
            ResponseParser.gson.toJson(poi),
            ResponseParser.gson.toJson(template),
            userLocation?.latitude.toString(),
            userLocation?.longitude.toString(),
            userLocation?.accuracy.toString(),
            autoApplyAddress,
            LocationController.hasFineLocationPermission(),
            LocationController.isLocationEnabled(),
            isLoading
        )
    }

    /**
     * The search type is DEFAULT when resId is null or 0, otherwise PRECIZE. Each read also sets
     * the current location's addressId in place, to the user address id or 0.
     */
    override val searchConfig: LocationSearchActivityStarterConfig get() {
        val type = if ((starterConfig.resId ?: 0) == 0) SearchType.DEFAULT else SearchType.PRECIZE
        val resultType = ResultType.INTERNAL
        val location = zomatoLocation?.apply {
            this.addressId = this@AddressFormViewModel.userAddress?.id ?: 0
        }
        val mapConfig = MapConfig(starterConfig.mapConfig?.userAddress, location)

        return LocationSearchActivityStarterConfig(
            type,
            showAddAddress = false,
            showUserAddresses = false,
            fetchData = false,
            changeLocationAppWide = false,
            resId = starterConfig.resId,
            resultType = resultType,
            needAddressModel = true,
            isAddressFlow = true,
            showDetectCurrentLocation = false,
            mapConfig = mapConfig
        )
    }

    /**
     * Only event 2403 is handled, and the checks run in order: success, then a save error action,
     * then a message.
     */
    override fun onOrderEvent(
        event: Int,
        arg1: Int,
        arg2: Int,
        arg3: Any?,
        requestCode: Int,
        isDeliveryAddress: Boolean,
        stringId: String,
        source: String
    ) {
        if (event == 2403) {
            if (isDeliveryAddress && arg3 is GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) {
                // Success needs both errorMessage and addressSaveErrorAction to be null. The
                // location is then replaced by mapping the returned address.
                if (arg3.responseContainer?.errorMessage == null
                    && arg3.responseContainer?.addressSaveErrorAction == null
                ) {
                    val newUserAddress = arg3.responseContainer.userAddress
                    zomatoLocation = ZomatoLocationMapper.toZomatoLocation(newUserAddress)
                    val type =
                        if (locationType == 2) {
                            SavedLocationType.TYPE_ADDRESS
                        } else {
                            null
                        }
                    val userAddress =
                        if (locationType == 2) {
                            this.userAddress?.id
                        } else {
                            null
                        }
                    resultModel =
                        AddressResultModel(
                            type,
                            userAddress,
                            newUserAddress,
                            zomatoLocation
                        )
                    saveLoadState.value = LoadState.LOADED
                    actions?.trackAddAddressSuccess(
                        sessionId,
                        newUserAddress,
                        latLng,
                        poi?.id
                    )
                    return
                }
            }

            // Only responses that are not for a delivery address publish the save error action. A
            // delivery response with an error falls through to the message path below.
            if (!isDeliveryAddress && arg3 is GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) {
                if (arg3.responseContainer?.addressSaveErrorAction != null) {
                    actionEvent.value = arg3.responseContainer.addressSaveErrorAction
                    saveLoadState.value = LoadState.FAILED
                    actions?.trackAddAddressFailed(
                        sessionId,
                        latLng,
                        saveMode,
                        stringId,
                        ListUtils.nullToEmpty((arg3.responseContainer.addressSaveErrorAction?.actionData as? AlertActionData)?.title)
                    )
                    return
                }
            }

            val message = (arg3 as? GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer)
                ?.responseContainer
                ?.message
            // Uses the server message if it is non-empty, else the no-internet text when offline,
            // else the retry text. For example, an empty message while offline gives the
            // no-internet string.
            val formatted = when {
                !TextUtils.isEmpty(message) -> message
                !NetworkUtils.isNetworkAvailable() -> ResourceHelper.getString(
                    R.string.emptycases_no_internet
                )
                else -> ResourceHelper.getString(
                    R.string.error_try_again
                )
            }
            messageState.value = formatted
            saveLoadState.value = LoadState.FAILED
            actions?.trackAddAddressFailed(
                sessionId,
                latLng,
                saveMode,
                stringId,
                formatted
            )
        }
    }

    // Internal helpers

    private val userAddress: UserAddress?
        get() = starterConfig.mapConfig?.userAddress

    /**
     * Returns 2 when the location's isOrderLocation is 1 and a user address exists; otherwise,
     * including when there is no location, it returns 1.
     */
    private fun computeLocationType(): Int {
        val orderCase = zomatoLocation?.isOrderLocation == 1 &&
            userAddress != null
        return if (orderCase) 2 else 1
    }

    /**
     * An addressMode of 1 gives "save_address"; anything else, including 2 or null, gives
     * "edit_address".
     */
    private val saveMode: String
        get() = if (addressMode.value == 1) {
            "save_address"
        } else {
            "edit_address"
        }

    private val mapLocation: ZomatoLocation?
        get() = starterConfig.mapConfig?.zomatoLocation

    /**
     * Empty when the starter config has no session id.
     */
    private val sessionId: String
        get() = starterConfig.sessionId.orEmpty()

    /**
     * Status updates from the hub are ignored.
     */
    override fun onStatusUpdate(
        requestCode: Int,
        resultCode: Int,
        message: String?,
        obj: Any?
    ) = Unit
}
