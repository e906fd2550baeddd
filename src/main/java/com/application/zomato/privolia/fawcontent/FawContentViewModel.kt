/*
 * Drives this content screen's loading state. loadData either signals navigation at once or, when
 * shouldCheckAuth is set, queues a callback on FawAuthInfoManagerImpl that maps the returned
 * resource's status ordinal to overlays and single-shot events. When the auth data is complete and
 * a cart sync is pending, it sets authResult to loading and requests user details, handing
 * authResult to FwLoginCallback. authResult is observed forever from init and detached in
 * onCleared, so its status also drives overlays. Overlay state goes out through overlayData, built
 * by companion helpers whose click listeners are bound to this view model.
 */
package com.application.zomato.privolia.fawcontent

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.SingleLiveEvent
import app.config.token.NetworkUtils
import app.faw.content.RefreshClickListener
import app.faw.content.ViewModelClickListener
import app.privolia.intro.IntroContentViewModel
import app.search.filter.BaseSearchFilterHandler
import app.sdk.FwLoginCallback
import app.utils.BasePreferencesManager
import com.application.zomato.privolia.home.FawAuthInfoManagerImpl
import com.library.tonguestun.faworderingsdk.baseclasses.FwAuthLinkedState
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.zomato.ordering.home.HomeListViewModel
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.tour.models.GuidedTourData
import java.lang.ref.WeakReference
import user.profile.api.UserRepositoryImpl
import user.profile.api.UserService
import com.application.zomato.R

/**
 * shouldCheckAuth is a var, so loadData reads its current value on every call, choosing between
 * immediate navigation and the auth fetch; host is used only to supply the dialog context.
 */
class FawContentViewModel(
        val extras: HashMap<String, String>?,
        private val host: HomeListViewModel.HomeListInteraction?,
        var shouldCheckAuth: Boolean = false,
        repo: IntroContentViewModel
) : BaseSearchFilterHandler() {
    /**
     * Fired with a null payload, so observers react to the event itself rather than to a value.
     */
    val navigateToLocation = SingleLiveEvent<Void?>()
    val errorMessage = SingleLiveEvent<String?>()
    val overlayData = MutableLiveData<NitroOverlayData>()
    val unusedEvent = SingleLiveEvent<Void?>()
    val notLinkedEvent = SingleLiveEvent<Void?>()
    /**
     * Watched by authObserver for the whole life of the view model, and set to loading before user
     * details are requested.
     */
    val authResult = MutableLiveData<Resource<Boolean>>()
    val retryEvent = SingleLiveEvent<Void?>()

    // Status is matched by ordinal
    private val authObserver = Observer<Resource<Boolean>> { resource ->
        if (resource == null) {
            return@Observer
        }
        // Ordinal 0 shows the loading overlay and also fires navigateToLocation, 1 shows the error
        // overlay and 2 the shimmer; any other ordinal leaves overlayData unchanged.
        when (resource.status.ordinal) {
            0 -> {
                showLoadingOverlay(this)
                navigateToLocation.value = null
            }
            1 -> showErrorOverlay(this)
            2 -> showShimmerOverlay()
            else -> {
            }
        }
    }

    init {
        // observeForever needs no lifecycle owner, which is why onCleared must remove this
        // observer.
        authResult.observeForever(authObserver)
    }

    fun fetchAuthData() {
        // The callback is registered under "faw_content_key" and handles every status the same way
        // authObserver does, plus the checks on the auth data.
        FawAuthInfoManagerImpl.addToAuthResourceResponseQueue(false, { resource ->
            when (resource.status.ordinal) {
                0 -> {
                    showLoadingOverlay(this@FawContentViewModel)
                    // A non-linked state is checked first: notLinkedEvent fires and no navigation
                    // or user fetch follows, though the loading overlay is already shown.
                    if (resource?.data?.linkedState == FwAuthLinkedState.FW_NON_LINKED) {
                        notLinkedEvent.setValue(null)
                    } else if (!TextUtils.isEmpty(resource?.data?.subtitle) && !TextUtils.isEmpty(resource?.data?.actionText) && !TextUtils.isEmpty(resource?.data?.title)) {
                        // Reached only when title, subtitle and actionText are all non-empty; if
                        // any is null or empty, the error overlay is shown instead.
                        if (PrivoLiaSDK.isCartSyncPending) {
                            authResult.setValue(Resource.loading())
                            val userRepository = UserRepositoryImpl(FwRetrofitHelper.create(UserService::class.java))
                            // The user id is read from the preferences key "fw_user_id", and
                            // FwLoginCallback receives authResult.
                            userRepository.getUserDetails(BasePreferencesManager.getString("fw_user_id", ""), FwLoginCallback(authResult))
                        } else {
                            navigateToLocation.setValue(null)
                        }
                    } else {
                        showErrorOverlay(this@FawContentViewModel)
                    }
                }
                1 -> {
                    showErrorOverlay(this@FawContentViewModel)
                    // On error, both the retry overlay and the resource's message are published.
                    errorMessage.setValue(resource.message)
                }
                2 -> showShimmerOverlay()
                else -> {
                }
            }
        }, "faw_content_key")
    }

    fun loadData() {
        // With shouldCheckAuth false, no auth lookup happens and navigation is signalled directly.
        if (!shouldCheckAuth) navigateToLocation.setValue(null) else fetchAuthData()
    }

    fun showShimmerOverlay() {
        // Uses the shimmer_faw_content layout and attaches no refresh listener, unlike the loading
        // and error overlays.
        overlayData.value = NitroOverlayData().apply {
            sizeType = 1
            overlayType = 3
            shimmerLayoutID = R.layout.shimmer_faw_content
        }
    }

    override fun onFilterDialogClearAllClicked(list: List<FilterObject.FilterItem>?) {}
    override fun setUpOSTour(view: WeakReference<View>, data: GuidedTourData?) {}
    override fun injectDialogContext(): Context? {
        // Returns null when no host was supplied.
        return host?.getContext3()
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the observeForever registration from init; without this, authResult would keep
        // referencing the cleared view model.
        authResult.removeObserver(authObserver)
    }

    class FawContentViewModelFactory(private val extras: HashMap<String, String>?, private val host: HomeListViewModel.HomeListInteraction?, private val shouldCheckAuth: Boolean, private val repo: IntroContentViewModel) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so a FawContentViewModel is returned for any requested
            // class.
            return FawContentViewModel(extras, host, shouldCheckAuth, repo) as T
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        private fun showLoadingOverlay(viewModel: FawContentViewModel) {
            val data = NitroOverlayData()
            data.sizeType = 1
            // The loading overlay uses ViewModelClickListener, while the error overlay uses
            // RefreshClickListener; both are bound to the same view model.
            data.ncvRefreshClickListener = ViewModelClickListener(viewModel)
            data.overlayType = 0
            viewModel.overlayData.setValue(data)
        }

        private fun showErrorOverlay(viewModel: FawContentViewModel) {
            val data = NitroOverlayData()
            data.sizeType = 1
            data.ncvRefreshClickListener = RefreshClickListener(viewModel)
            data.overlayType = 1
            // ncvType is 1 when a network is available and 0 otherwise, checked against the SDK
            // communicator's application context at the moment the overlay is built.
            data.ncvType = if (NetworkUtils.isNetworkAvailable(PrivoLiaSDK.communicator.getApplicationContext())) 1 else 0
            viewModel.overlayData.setValue(data)
        }
    }
}
