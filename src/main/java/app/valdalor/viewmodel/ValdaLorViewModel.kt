/*
 * Turns repository listing resources into screen state and routes user actions to events. The
 * mapped responseData drives all of it: each LOADING, ERROR or SUCCESS resource rewrites the
 * overlay, and success also fills the title, button and listItems. Those values therefore update
 * only while responseData is observed. handleAction matches an action first by type, then by the
 * class of its data, and emits one event per match. fetchData and the error overlay's refresh both
 * hand control back to the repository.
 */
package app.valdalor.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.token.NetworkUtils
import app.cover.network.model.DeleteIdProofActionData
import app.cover.network.model.ValdaLorResponse
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.valdalor.mapper.ValdaLorMapper
import app.valdalor.repository.ValdaLorRepository
import app.ui.listeners.ClickListener
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.OpenValdaLorPageAction
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Responsible for mapping the generic listing response into list items, header, button and overlay state
 */
class ValdaLorViewModel(
    private val repository: ValdaLorRepository
) : ViewModel(), ValdaLorContract {
    override val listItems = MutableLiveData<List<UniversalRvData>>()
    override val title = MutableLiveData<TextData>()
    override val button = MutableLiveData<ButtonData>()
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    /**
     * Kept private so only this view model posts to it; apiCallLiveData exposes the same instance.
     */
    private val apiCallEvent = SingleLiveEvent<Pair<ApiCallActionData, String?>>()
    override val apiCallLiveData: SingleLiveEvent<Pair<ApiCallActionData, String?>>
        get() = apiCallEvent

    override val alertActionEvent = MutableLiveData<ConsumableEvent<AlertActionData>>()
    override val refreshEvent = SingleLiveEvent<ConsumableEvent<Boolean>>()
    override val alertEvent = MutableLiveData<ConsumableEvent<AlertData?>>()
    override val toastEvent = SingleLiveEvent<ConsumableEvent<String?>>()
    /**
     * The same LiveData instance the repository holds.
     */
    override val actionItems = repository.actionItems
    override fun onResCardAction(
        resCardBaseData: ZResCardBaseData?,
        actionData: ActionItemData?
    ) {
        // no-op
    }

    /**
     * Transformations.map observes the repository only while responseData has an active observer,
     * so the overlay, title, button and list updates inside it happen only then. The lambda runs
     * on the main thread, which is why it can set .value directly.
     */
    override val responseData: LiveData<ValdaLorResponse?> = Transformations.map(
        repository.responseData
    ) { listingNetworkRes ->
        when (listingNetworkRes.status) {
            Resource.Status.LOADING -> {
                overlayLiveData.value = NitroOverlayData().apply {
                    overlayType = 0
                }
            }
            Resource.Status.ERROR -> {
                overlayLiveData.value = NitroOverlayData().apply {
                    // different no-content view depending on network availability
                    if (NetworkUtils.isNetworkAvailable()) {
                        // Both branches retry through fetchData(); only the no-content type
                        // differs.
                        ncvType = 1
                        ncvRefreshClickListener = object : ClickListener {
                            override fun onClick(view: View?) {
                                fetchData()
                            }
                        }
                    } else {
                        ncvType = 0
                        ncvRefreshClickListener = object : ClickListener {
                            override fun onClick(view: View?) {
                                fetchData()
                            }
                        }
                    }
                    sizeType = 5
                    overlayType = 1
                }
            }
            Resource.Status.SUCCESS -> {
                // A null payload returns null at once and leaves the overlay, title, button and
                // list as they were.
                val data =
                    listingNetworkRes.data as ValdaLorResponse? ?: return@map listingNetworkRes.data as ValdaLorResponse?

                overlayLiveData.value = NitroOverlayData().apply {
                    overlayType = 0
                }

                title.value = data.headerData?.title
                button.value = data.bottomButton

                // The mapper gets null as its second argument, and each success replaces the whole
                // list.
                listItems.value = ValdaLorMapper().toListItems(data, null)
            }
            else -> {
            }
        }

        // Every status, including LOADING and ERROR, passes on whatever data the resource carries,
        // which may be null.
        listingNetworkRes.data as ValdaLorResponse?
    }

    override fun handleAction(actionData: ActionItemData?): Boolean {
        // A dismiss_page type wins before the data is inspected. A null actionData falls through
        // both checks and returns false.
        when (actionData?.actionType) {
            "dismiss_page" -> {
                refreshEvent.postValue(ConsumableEvent(true))
                return true
            }
        }

        // Checked in order; the first matching data class handles the action and returns true.
        when (actionData?.actionData) {
            is OpenValdaLorPageAction -> {
                // A page action without an API call posts nothing.
                (actionData.actionData as OpenValdaLorPageAction).apiCallActionData?.let { apiCallActionData ->
                    apiCallEvent.postValue(
                        Pair(
                            apiCallActionData,
                            (actionData.actionData as OpenValdaLorPageAction).headerData?.title?.text
                        )
                    )
                }
                // Returns true even when there is no API call data.
                return true
            }

            is AlertActionData -> {
                alertActionEvent.postValue(ConsumableEvent(actionData.actionData as AlertActionData))
                return true
            }
            is DeleteIdProofActionData -> {
                // postBackParams may be null and is forwarded as-is.
                repository.postBack((actionData.actionData as? DeleteIdProofActionData)?.postBackParams)
                return true
            }
            is AlertData -> {
                // Uses setValue, unlike the postValue branches, so this branch and the toast
                // branch must be called on the main thread.
                alertEvent.value = ConsumableEvent(actionData.actionData as? AlertData)
                return true
            }
            is ToastActionData -> {
                toastEvent.value = ConsumableEvent(
                    (actionData.actionData as? ToastActionData)?.title?.text
                )
                return true
            }
        }

        return false
    }

    /**
     * Initiates the API call via the repository method to fetch the listings
     */
    override fun fetchData() {
        repository.fetchData()
    }

    /**
     * Factory class for [ValdaLorViewModel]
     * @param valdaLorRepo - is an instance of [ValdaLorRepository]
     */
    class ValdaLorViewModelFactory(valdaLorRepo: ValdaLorRepository) :
        ViewModelProvider.NewInstanceFactory() {

        val repository = valdaLorRepo

        /**
         * The cast holds because the only accepted branch builds a ValdaLorViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            when {
                // True when the requested class is ValdaLorViewModel or a supertype such as
                // ViewModel; any other class throws IllegalArgumentException.
                modelClass.isAssignableFrom(
                    ValdaLorViewModel::class.java
                ) -> return ValdaLorViewModel(repository) as T
                else -> throw IllegalArgumentException("Unknown Class Name!")
            }
        }

    }
}
