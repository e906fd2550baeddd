package com.application.zomato.pro.membership.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.library.common.events.LocationUpdated
import app.android.library.common.events.UserStatusUpdated
import app.events.EventBus
import app.analytics5.SingleLiveEvent
import app.client.core.gold.model.GoldActivationResponseData
import app.pro.membership.model.ProMembershipPageModel
import pro.membership.state.MembershipAction
import pro.membership.state.MembershipError
import pro.membership.state.MembershipExceptionHandler
import pro.membership.state.MembershipState
import pro.membership.state.MembershipStatusObserver
import pro.membership.state.PlanPriceData
import pro.membership.state.ProMembershipRepository
import pro.membership.state.ProMembershipView
import pro.membership.state.ProMembershipViewModel
import pro.membership.state.SnippetMapper
import pro.membership.state.ThankYouTrackData
import com.application.zomato.pro.planPage.data.ProHomePageData
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProMembershipViewModelImpl(
    internal val initialPageData: ProHomePageData?,
    internal val fetcher: ProMembershipRepository,
    private val curator: SnippetMapper,
    internal val repo: ProMembershipViewModel
) : ViewModel(), ProMembershipView, CoroutineScope {

    var pageData: ProHomePageData? = null
    /**
     * Work launched on this scope is cancelled with the ViewModel and starts on the main thread;
     * blocking calls must switch dispatcher themselves.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Main

    // To avoid duplicate data call
    private var loadJob: Job? = null

    override val pageModel: LiveData<ProMembershipPageModel>? = repo.pageModel

    override val formEvents = SingleLiveEvent<PlanPriceData>()
    override val shareEvents = SingleLiveEvent<ThankYouTrackData>()
    override val closeEvents = SingleLiveEvent<Unit>()

    private val sharedObserver = MembershipStatusObserver(this)

    /**
     * Both subscriptions are undone in onCleared; the two lists must stay in step or the observer
     * outlives the ViewModel.
     */
    init {
        EventBus.subscribe(LocationUpdated, sharedObserver)
        EventBus.subscribe(UserStatusUpdated, sharedObserver)
    }

    override fun openShare(type: ZShareSnippetDataType1?) {
        type?.let { item ->
            ProMembershipTrackingHelper.runInBackground(ProMembershipTrackingHelperTrackShareSnippetShareTapClosure(item))
        }
    }

    override fun updateShare(type: ZShareSnippetDataType1?) {
        type?.let { item ->
            ProMembershipTrackingHelper.runInBackground(ProMembershipTrackingHelperTrackShareSnippetCopyTapClosure(item))
        }
    }

    override fun loadPage(loading: Boolean) {

        // While a load is still running, a second call is ignored, so repeated triggers never
        // start overlapping page fetches.
        if (loadJob?.isActive == true) return

        loadJob = launch(
            CoroutineExceptionHandler { _, it ->
                ProMembershipTrackingHelper.runInBackground(
                    ProMembershipTrackingHelperTrackPageLoadFailureClosure(repo.pageKey)
                )
                // A failed load is shown as a retryable error whose retry calls loadPage(false)
                // again; tracking runs first, in the background.
                repo.setError(MembershipError.RetryableError(Exception(it)) { loadPage(false) })
            },
            block = ProMembershipViewModelImplLoadPageClosure(this)
        )
    }

    override fun handleFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence) {
        val code = inputFieldText.toString()
        launch(
            CoroutineExceptionHandler { _, it ->
                repo.setError(MembershipError.FormSubmitError(Exception(it), data))
            }
        ) {
            // The close event fires before the request, so it is sent even when the fetch later
            // fails.
            closeEvents.postValue(null)
            repo.handleAction(MembershipAction.FormAction(data))
            val response = withContext(Dispatchers.IO) { fetcher.fetchOrder(code) }

            // A response without a body counts as a failure, so the handler above reports it as a
            // form submit error.
            val responseData = response.response ?: throw Exception("GoldActivationResponse data is null")

            val trackingHelper = ProMembershipTrackingHelper
            // With no page data, an empty view type is tracked.
            val pageType = pageData?.viewType.orEmpty()

            // Any status other than exactly "success" is tracked as a rejected code, and neither
            // the cart nor a purchase is started.
            if (responseData.status != "success") {
                trackingHelper.runInBackground(
                    ProMembershipTrackingHelperTrackActivationExtensionCodeAppliedClosure(code, responseData.message, false, pageType)
                )
            } else {
                responseData.data.run {
                    // When showCart is 1, the form event hands plan, amount and code flag to the
                    // cart; any other value buys directly.
                    if (showCart == 1) {
                        formEvents.postValue(
                            PlanPriceData(planId, amount, isActivationCodeApplied)
                        )
                    } else {
                        makePurchaseCall(data, responseData)
                    }
                }
                trackingHelper.runInBackground(
                    ProMembershipTrackingHelperTrackActivationExtensionCodeAppliedClosure(code, "", true, pageType)
                )
            }
            // This runs for both accepted and rejected codes, after tracking has been queued.
            repo.handleEvent(MembershipState.ResponseLoaded(response, data))
        }
    }

    // Starts the purchase in its own coroutine, so the caller does not wait for it
    private suspend fun makePurchaseCall(data: ZFormSnippetDataType1?, responseData: GoldActivationResponseData) {
        launch(
            MembershipExceptionHandler(CoroutineExceptionHandler.Key, this, data),
            block = ProMembershipViewModelImplMakePurchaseCallClosure2(this, responseData)
        )
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.unsubscribe(LocationUpdated, sharedObserver)
        EventBus.unsubscribe(UserStatusUpdated, sharedObserver)
    }

}
