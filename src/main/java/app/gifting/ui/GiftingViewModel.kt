/*
 * Holds the gifting page state, where each change to the request params starts a new fetch through
 * the repository. The repository's resource stream is turned into list items, the page response,
 * loading and overlay flags and an error message. The fragment reads these through the contract's
 * LiveData getters. Because the stream is added as a source of the items MediatorLiveData, the
 * resource observer runs only while something observes itemsLiveData.
 */
package app.gifting.ui

import app.analytics5.ConsumableEvent
import app.config.token.NetworkUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.gifting.GiftFSEViewModelImplSpecialInlinedApplyLambda1x1
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.ClickInvoker as Align
import app.utils.ResourceUtils
import com.library.zomato.ordering.location.search.ResultType

/**
 * addressId is read only by locationSearchConfig.
 */
class GiftingViewModel(giftingRequestData: GiftingContextualParamsData, private val addressId: Int?) :
    ViewModel(), GiftingViewModelContract {
    /**
     * Current request params; each setter below copies them with one or two fields changed, then
     * refetches, so later fetches keep earlier changes.
     */
    private var contextualParams = giftingRequestData
    private val loadingState = MutableLiveData<Boolean>()
    private val overlayState = MutableLiveData<NitroOverlayData>()
    private val pageResponse = MutableLiveData<GiftingPageFetchResponse>()
    private val errorMessage = MutableLiveData<String>()
    private val dialogEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    private val repository: GiftingRepository
    private val mapper: GiftingListMapper = GiftingListMapperImpl()

    private val items = MediatorLiveData<List<UniversalRvData>>()

    override val itemsLiveData: MediatorLiveData<List<UniversalRvData>>
        get() = items

    /**
     * Despite the getter name, this exposes the error message set on failed fetches.
     */
    override val titleLiveData: MutableLiveData<String>
        get() = errorMessage

    override val giftingLiveData: MutableLiveData<GiftingPageFetchResponse>
        get() = pageResponse

    override val loadingLiveData: MutableLiveData<Boolean>
        get() = loadingState

    override val overlayLiveData: MutableLiveData<NitroOverlayData>
        get() = overlayState

    override val refreshEvents: MutableLiveData<ConsumableEvent<Boolean>>
        get() = dialogEvent

    init {
        val api = RetrofitHelper.createService(GiftingApi::class.java)
        repository = GiftingRepositoryImpl(api)
        // The observer writes the items itself and also sets the page, overlay, loading and
        // message fields of this view model.
        items.addSource(repository.getResponseLiveData(), PageFetchObserver(items, this))
    }

    /**
     * Starts a fetch with the current params; results arrive through PageFetchObserver, not a
     * return value.
     */
    override fun hideProgress() {
        repository.fetchGifting(contextualParams)
    }

    override fun showError(s: String?) {
        // Copies the params with s as the first constructor field, then refetches.
        contextualParams = contextualParams.copy(s)
        hideProgress()
    }

    override fun openDeeplink(locationId: String) {
        // Example: openDeeplink("12") fetches again with addressId "12" and all other params kept.
        contextualParams = contextualParams.copy(addressId = locationId)
        hideProgress()
    }

    override fun saveMessage(giftMessage: String?, giftSenderName: String?) {
        // Both values go into the params in one copy, so only a single refetch follows.
        contextualParams = contextualParams.copy(
            messageId = giftMessage,
            messageText = giftSenderName
        )
        hideProgress()
    }

    /**
     * Built anew on each read, from addressId and the select_address string, with ORDER_MENU as
     * the search source.
     */
    override val locationSearchConfig: LocationSearchActivityStarterConfig
        get() = LocationSearchActivityStarterConfig(
            SearchType.INVALID, false, false, false, false, null, addressId, null, null,
            LocationSearchSource.ORDER_MENU, ResourceHelper.getString(R.string.select_address),
            false, false, false, false, ResultType.EXTERNAL, true
        )

    class GiftingViewModelFactory(
        private val initialParams: GiftingContextualParamsData?,
        private val addressId: String?
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only GiftingViewModel is supported, and any other class throws
            // IllegalArgumentException. A null initialParams falls back to default params.
            // Example: "42" becomes 42, while text that is not a number makes toInt throw
            // NumberFormatException.
            if (modelClass.isAssignableFrom(GiftingViewModel::class.java)) {
                // A blank address id counts as no address
                return GiftingViewModel(
                    initialParams ?: GiftingContextualParamsData(),
                    addressId?.let { if (it.isBlank()) null else it }?.toInt()
                ) as T
            } else throw IllegalArgumentException("Unknown Class Name!")
        }
    }

    class PageFetchObserver<T>(
        private val items: MediatorLiveData<List<UniversalRvData>>,
        val viewModel: GiftingViewModel
    ) : Observer<Resource<T>> {
        /**
         * Maps each resource status to LiveData updates; any status other than SUCCESS, ERROR and
         * LOADING changes nothing.
         */
        override fun onChanged(currentResource: Resource<T>) {
            when (currentResource.status) {
                Resource.Status.SUCCESS -> {
                    // A success without data updates nothing, so the loading flag keeps its
                    // previous value.
                    val currentPage = currentResource.data as GiftingPageFetchResponse?
                    currentPage?.let { page ->
                        this.items.value = viewModel.mapper.toRvItems(page)
                        // After the items, the raw page is published, the overlay is hidden with
                        // type 0 and loading is cleared.
                        viewModel.pageResponse.value = page
                        viewModel.overlayState.value = NitroOverlayData().apply {
                            overlayType = 0
                        }
                        viewModel.loadingState.value = false
                    }
                }
                Resource.Status.ERROR -> {
                    // Shared by both refresh listeners set on the overlay below.
                    val refreshClickCallback = GiftFSEViewModelImplSpecialInlinedApplyLambda1x1(this)
                    // A blank message counts as none, so " " leads to the overlay rather than a
                    // message.
                    val errorMessage = currentResource.message?.let {
                        if (it.isBlank()) null else it
                    }
                    // Loading is cleared in both error branches.
                    viewModel.loadingState.value = false
                    errorMessage?.let {
                        viewModel.errorMessage.value = it
                    } ?: kotlin.run {
                        // No message to show: fall back to the full-screen error overlay
                        viewModel.overlayState.value = NitroOverlayData().apply {
                            // The overlay fields and refresh listener depend on network state at
                            // the moment of the error; both branches use the same callback.
                            if (NetworkUtils.isNetworkConnected(ResourceUtils.getContext())) {
                                ncvType = 1
                                ncvRefreshClickListener = Align(0, refreshClickCallback)
                            } else {
                                ncvType = 0
                                ncvRefreshClickListener = Align(1, refreshClickCallback)
                            }
                            sizeType = 5
                            // OverlayObserver shows the container only for type 1; the success and
                            // loading paths set 0, which hides it.
                            overlayType = 1
                        }
                    }
                }
                Resource.Status.LOADING -> {
                    // While loading, any overlay is hidden and the loading flag is raised.
                    viewModel.overlayState.setValue(NitroOverlayData().apply {
                        overlayType = 0
                    })
                    viewModel.loadingState.value = true
                }
                else -> {
                }
            }
        }
    }
}
