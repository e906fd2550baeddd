/*
 * A view model that loads the membership page, applies an activation code entered in a form, and
 * starts a purchase, passing results to the repository or to one-off events. setLoading starts one
 * load coroutine at a time, which fetches the page on IO, maps its snippets through the curator
 * and hands them to the repository; any failure becomes a retryable error. showForm fetches an
 * order for the code, then either posts cart price data or starts a purchase, tracking each
 * outcome. A purchase creates an order on IO and posts thank-you data, or publishes a failure
 * event and throws. One observer is subscribed to two event-bus keys at construction and
 * unsubscribed in onCleared.
 */
package com.application.zomato.pro.membership.domain

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics5.SingleLiveEvent
import app.events.Event
import app.events.EventBus
import app.library.ui.common.events.EventKeys
import app.location.PageKeyProviderC
import app.location.PageKeyProviderD
import app.pro.membership.model.ProMembershipPageModel
import app.promo.data.GoldActivationData
import com.application.zomato.pro.planPage.data.ProHomePageData
import com.application.zomato.red.data.PurchaseOrder
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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

class ProMembershipViewModelImpl(
    internal val initialPageData: ProHomePageData?,
    internal val fetcher: ProMembershipRepository,
    private val curator: SnippetMapper,
    internal val repo: ProMembershipViewModel
) : ViewModel(), ProMembershipView, CoroutineScope {

    /**
     * Set by loadPage and read by showForm only for its viewType, so before the first successful
     * load the form tracks an empty page type.
     */
    var pageData: ProHomePageData? = null
    /**
     * Coroutines launched here run on the main thread and are cancelled together with
     * viewModelScope when the view model is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Main

    // To avoid duplicate data call
    private var loadJob: Job? = null

    override val pageModel: LiveData<ProMembershipPageModel> = repo.getPageModel()

    override val formEvents = SingleLiveEvent<PlanPriceData>()
    override val shareEvents = SingleLiveEvent<ThankYouTrackData>()
    override val closeEvents = SingleLiveEvent<Unit>()

    /**
     * The same observer instance is registered under both keys, so both unsubscribes in onCleared
     * are needed to release it.
     */
    private val sharedObserver = MembershipStatusObserver<Event>(this)

    init {
        EventBus.subscribe(PageKeyProviderC, sharedObserver)
        EventBus.subscribe(PageKeyProviderD, sharedObserver)
    }

    /**
     * A null snippet tracks nothing; otherwise the share tap is tracked in the background.
     */
    override fun openShare(type: ZShareSnippetDataType1?) {
        type?.let { item ->
            ProMembershipTrackingHelper.executeAsync(ProMembershipTrackingHelperTrackShareSnippetShareTapClosure(item))
        }
    }

    override fun updateShare(type: ZShareSnippetDataType1?) {
        type?.let { item ->
            ProMembershipTrackingHelper.executeAsync(ProMembershipTrackingHelperTrackShareSnippetCopyTapClosure(item))
        }
    }

    override fun setLoading(loading: Boolean) {

        // Only a running job blocks a new load; a finished, failed or never-started job lets the
        // call launch again.
        if (loadJob?.isActive == true) return

        loadJob = launch(
            CoroutineExceptionHandler { _, it ->
                ProMembershipTrackingHelper.executeAsync(
                    ProMembershipTrackingHelperTrackPageLoadFailureClosure(repo.getSource())
                )
                // A failed load is shown as a retryable error whose retry calls setLoading(false)
                // again; tracking runs first, in the background.
                repo.setError(MembershipError.RetryableError(Exception(it)) { setLoading(false) })
            },
            block = ProMembershipViewModelImplLoadPageClosure(this)
        )
    }

    suspend fun loadPage(loadPageClosure: ProMembershipViewModelImplLoadPageClosure) {
        // The cell starts with a non-null page, but if the IO closure stores null the cast below
        // throws, and the error reaches the handler in setLoading.
        val pageDataRef = AtomicReference<ProHomePageData?>(ProHomePageData())
        // The closure stores the fetched page in pageDataRef
        withContext(Dispatchers.IO, ProMembershipViewModelImplLoadPageClosure1x1(loadPageClosure, pageDataRef))
        val data = pageDataRef.get() as ProHomePageData
        pageData = data

        val snippetList = data.snippets
        val curatedSnippets = curator.mapSnippets(snippetList)
        // An empty mapped list is treated as a failure, so the user sees the retryable error
        // instead of a blank page.
        if (curatedSnippets.isEmpty()) {
            throw Exception("Curated list is empty")
        }

        repo.handleEvent(MembershipState.ItemsLoaded(curatedSnippets))

        // A null viewType is tracked as an empty string.
        ProMembershipTrackingHelper.executeAsync(
            ProMembershipTrackingHelperTrackPageLoadSuccessClosure(data, repo.getSource(), data.viewType ?: "")
        )
    }

    override fun showForm(data: ZFormSnippetDataType1?, inputFieldText: CharSequence?) {
        val code = inputFieldText.toString()
        launch(
            CoroutineExceptionHandler { _, it ->
                repo.setError(MembershipError.FormSubmitError(Exception(it), data))
            }
        ) {
            // The close event is posted before the request starts, so it fires even if the request
            // later fails.
            closeEvents.postValue(null)
            repo.handleAction(MembershipAction.FormAction(data))
            val response = withContext(Dispatchers.IO) { fetcher.fetchOrder(code) }

            // A missing response body throws, and the handler above reports it as a form submit
            // error for this snippet.
            val responseData = response?.response ?: throw Exception("GoldActivationResponse data is null")

            val trackingHelper = ProMembershipTrackingHelper
            val pageType = pageData?.viewType.orEmpty()

            // Any status other than exactly "success" is tracked as a failed code with the server
            // message; no cart or purchase follows, but ResponseLoaded is still sent below.
            if (responseData.status != "success") {
                trackingHelper.executeAsync(
                    ProMembershipTrackingHelperTrackActivationExtensionCodeAppliedClosure(code, responseData.message, false, pageType)
                )
            } else {
                responseData.data.run {
                    // With showCart equal to 1 the plan price is posted for the cart; any other
                    // value buys the plan directly. Success tracking runs in both cases.
                    if (showCart == 1) {
                        formEvents.postValue(
                            PlanPriceData(planId, amount, isActivationCodeApplied)
                        )
                    } else {
                        makePurchaseCall(data, responseData)
                    }
                }
                trackingHelper.executeAsync(
                    ProMembershipTrackingHelperTrackActivationExtensionCodeAppliedClosure(code, "", true, pageType)
                )
            }
            repo.handleEvent(MembershipState.ResponseLoaded(response, data))
        }
    }

    // Starts the purchase in its own coroutine, so the caller does not wait for it
    private suspend fun makePurchaseCall(data: ZFormSnippetDataType1?, responseData: GoldActivationData) {
        // Launched on the view model's own scope, so a purchase failure is handled by
        // MembershipExceptionHandler instead of showForm's handler.
        launch(
            MembershipExceptionHandler(CoroutineExceptionHandler.Key, this, data),
            block = ProMembershipViewModelImplMakePurchaseCallClosure2(this, responseData)
        )
    }

    suspend fun makePurchaseCall(goldActivationData: GoldActivationData) {
        var purchaseOrder: PurchaseOrder? = PurchaseOrder()
        withContext(Dispatchers.IO) {
            purchaseOrder = fetcher.createOrder(goldActivationData)
        }

        val order = purchaseOrder
        // Only a non-null order with code 0 counts as success; for example code 1 or a null order
        // takes the failure branch.
        if (order != null && order.getCode() == 0) {
            val bundle = Bundle().apply {
                putInt("Plan_Id", goldActivationData.data.planId)
                putString("Transaction_ID", order.getTransactionID())
                putString("Subscription_ID", order.getSubscriptionId())
            }
            val thankYouPage = order.getThankYouPage()
            shareEvents.postValue(ThankYouTrackData(thankYouPage, bundle))
        } else {
            // The failure event is published on the main thread, and the exception that follows
            // hands the failure to the purchase handler.
            withContext(Dispatchers.Main) {
                EventBus.publish(Event(EventKeys.goldPurchaseFailed))
            }
            throw Exception("GoldPurchaseAction failed")
        }
    }

    /**
     * Removes the observer from both keys it was subscribed to in init.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.unsubscribe(PageKeyProviderC, sharedObserver)
        EventBus.unsubscribe(PageKeyProviderD, sharedObserver)
    }

}
