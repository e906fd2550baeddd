/*
 * Loads a dine payment status page, turns its active orders into a selectable order list, and
 * keeps it fresh by polling. loadPage launches on the view model's scope, fetches on IO through
 * fetcher, and hands the result to onPageDataFetched. That method stores pageData and state and
 * reports either a retryable error or a success result to repo. getRequestParams and publishState
 * read the same shared state. selectOrder stops the poller and reloads, and the page config
 * decides whether startPolling runs again.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics5.SingleLiveEvent
import dine.paymentstatus.model.PaymentStatusState as DinePaymentStatusActionError
import dine.paymentstatus.model.DinePaymentStatusOrderData
import dine.paymentstatus.model.DinePaymentStatusOrdersData
import dine.paymentstatus.model.PaymentStatusContract as DinePaymentStatusRepository
import dine.paymentstatus.model.PaymentStatusAction as DinePaymentStatusRequest
import dine.paymentstatus.model.PaymentStatusResult as DinePaymentStatusResult
import dine.paymentstatus.model.PaymentStatusPollListener as LocationMapCallbacks
import dine.paymentstatus.model.PaymentStatusPoller as MapViewData
import dine.paymentstatus.model.PaymentStatusPoller.PaymentStatusCommunicator as MapViewCallbacks
import dine.paymentstatus.model.PaymentStatusFetcher as WalletViewModel
import dine.paymentstatus.model.PaymentStatusMapper as availabilityResultZero
import dine.paymentstatus.model.PaymentStatusViewActions as bookingHistoryResult
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DinePaymentStatusViewModelImpl(
    private val fetcher: WalletViewModel,
    private val curator: availabilityResultZero,
    private val repo: DinePaymentStatusRepository
) : ViewModel(),
    bookingHistoryResult,
    CoroutineScope,
    MapViewCallbacks {

    /**
     * Poll delay used when the page config gives none. startPolling multiplies it by 1000, so 30
     * becomes an initial delay of 30000 ms.
     */
    val defaultPollSeconds = 30L
    var pageData: DinePaymentStatusPageData? = null
    var state: DinePaymentStatusOrdersData? = null
    /**
     * Jobs are cancelled with viewModelScope but run on Dispatchers.Default, so LiveData here is
     * updated with postValue rather than setValue.
     */
    private val scopeContext =
        viewModelScope.coroutineContext + Dispatchers.Default

    private val pageModel: LiveData<DinePaymentStatusPageModel> = repo.getPageModel()
    private val actionItemData: SingleLiveEvent<ActionItemData?> = SingleLiveEvent()
    private val resultLiveData: SingleLiveEvent<DinePaymentStatusOrdersData?> = SingleLiveEvent()

    var poller: MapViewData? = null

    fun startPolling() {
        // Stopping the previous poller before making a new one leaves at most one poller running.
        poller?.explicitStop()
        poller = MapViewData(fetcher, this)
        val pollConfig = pageData?.pollDataConfig
        val pollTime = pollConfig?.pollDelayInSeconds ?: defaultPollSeconds
        poller?.explicitStart(callback = LocationMapCallbacks(this), initialDelayInMillis = pollTime * 1000)
    }

    override fun onPageDataFetched(result: DinePaymentStatusPageData?) {
        result?.let {
            pageData = it

            // a failed page is reported as an error that can be retried
            if (it.status == "failed") {
                // The early return keeps pageData but leaves state and the success result
                // untouched.
                repo.handleActionError(DinePaymentStatusActionError.RetryState { loadPage(false) })
                return
            }

            val activeOrders = pageData?.pageHeaderData?.activeOrders
            // Only an empty list is dropped, since a null list gives null != 0. When activeOrders
            // is absent or empty, data and state become null.
            val data = activeOrders?.takeIf { it.orders?.size != 0 }?.let {
                // With no selection from the server, the first order (0) is selected.
                val selected = it.selected ?: 0
                val orders = mutableListOf<DinePaymentStatusOrderData>()
                val items = DinePaymentStatusOrdersData.Factory.buildOrderItems(it, selected)
                // Null orders and ones fromActiveOrder rejects are left out. Each kept order still
                // gets its index in the full server list.
                it.orders?.forEachIndexed { index, order ->
                    order?.let { order ->
                        DinePaymentStatusOrderData.fromActiveOrder(order, index)?.let(orders::add)
                    }
                }
                DinePaymentStatusOrdersData(selected, orders, items)
            }.also { state = it }

            // data can be null here, and the success result is still sent.
            repo.handleActionResult(DinePaymentStatusResult.SuccessResult(it, data))
        }
    }

    override fun selectOrder(index: Int) {
        // Selecting the order that is already selected does nothing, which avoids a needless
        // reload.
        if (state?.selected != index) {
            state?.selected = index
            val orders = pageData?.pageHeaderData?.activeOrders
            state?.adapterOrders =
                DinePaymentStatusOrdersData.Factory.buildOrderItems(orders, index)

            // Polling stops before the reload. loadPage restarts it only if the new page asks for
            // it.
            poller?.explicitStop()
            loadPage(true)
        }
    }

    override fun loadPage(isRefresh: Boolean) {
        // Any failure in the launched job is logged and turned into a retry state that reloads
        // without refresh.
        val handler = CoroutineExceptionHandler { _, exception ->
            ZCrashLogger.logException(exception as Throwable)
            repo.handleActionError(DinePaymentStatusActionError.RetryState { loadPage(false) })
        }

        launch(handler) {
            // A refresh first sends the current page and state as a ResultAction. A first load
            // sends NoOpAction.
            repo.handleActionRequest(
                if (isRefresh) DinePaymentStatusRequest.ResultAction(pageData, state) else DinePaymentStatusRequest.NoOpAction
            )
            var data = DinePaymentStatusPageData()
            data = withContext(Dispatchers.IO) {
                fetcher.fetchPageData(getRequestParams())
            }
            onPageDataFetched(data)
            // Polling starts only when pollRequired is exactly 1. This check also runs for a page
            // that reported "failed".
            if (data.pollDataConfig?.pollRequired == 1) {
                startPolling()
            }
        }
    }

    override fun getResultLiveData(): SingleLiveEvent<DinePaymentStatusOrdersData?> = resultLiveData

    override fun getActionItemDataLD(): SingleLiveEvent<ActionItemData?> = actionItemData

    override fun getPageModel(): LiveData<DinePaymentStatusPageModel> = pageModel

    override fun publishState() {
        // Posts only when there is at least one order, so a null or empty state emits nothing.
        state?.takeIf { it.orders?.isNotEmpty() == true }?.let(resultLiveData::postValue)
    }

    override fun showActionItem(data: ActionItemData?) {
        data?.let(actionItemData::postValue)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the poller when the view model is cleared; scope cancellation does not cover it.
        poller?.explicitStop()
    }

    override fun getRequestParams(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map.putAll(repo.getInitModelQueryMap())
        state?.apply {
            // getOrNull means an out-of-range selection adds no postback_params, leaving only the
            // repo's base query map.
            orders?.getOrNull(selected)?.postbackParams?.let {
                map["postback_params"] = it
            }
        }
        return map
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext
}
