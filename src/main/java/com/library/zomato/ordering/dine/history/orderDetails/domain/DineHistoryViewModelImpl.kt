/*
 * Drives the dine history order page through a HistoryView that holds the page state and exposes
 * its pageModel directly. On refresh it first sends a DefaultRequest to that view, then fetches
 * the order on the IO dispatcher using the deeplink query parameters, and finally passes the
 * loaded page back. Sub-order toggles are forwarded to the view as requests, while one-off click
 * actions go out through a SingleLiveEvent. Coroutines run in viewModelScope on
 * Dispatchers.Default, so they end when the ViewModel is cleared.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ActionItemData
import app.dine.history.actions.HistoryAction
import app.dine.history.actions.HistoryPresenter
import app.dine.history.actions.HistoryRequest
import app.dine.history.actions.HistoryResult
import app.dine.history.actions.HistoryView
import app.dine.history.actions.OrderFetcher
import app.analytics5.SingleLiveEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DineHistoryViewModelImpl(
    private val fetcher: OrderFetcher,
    private val repo: HistoryView
) : ViewModel(), HistoryPresenter, CoroutineScope {

    override val pageModel: LiveData<DineHistoryPageModel> = repo.pageModel

    private val actionData: SingleLiveEvent<ActionItemData> = SingleLiveEvent<ActionItemData>()
    /**
     * Adding Dispatchers.Default replaces the dispatcher of viewModelScope but keeps its Job, so
     * cancellation on clear still applies.
     */
    private val coroutineScope = viewModelScope.coroutineContext + Dispatchers.Default
    override val coroutineContext: CoroutineContext get() = coroutineScope

    override fun onSubOrderToggled(headerData: ZDineMenuSubOrderHeaderData, position: Int, countOnly: Boolean) {
        repo.handleActionRequest(
            HistoryRequest.SubOrderToggleRequest(headerData, position, countOnly)
        )
    }

    override val actions: SingleLiveEvent<ActionItemData> get() = actionData

    /**
     * Any exception from fetchOrder reaches refresh's error handler rather than being caught
     * here.
     */
    private suspend fun fetchHistoryOrderData(): DineHistoryOrderPageData {
        // Starts as an empty page, so a null reply from fetchOrder still produces a loaded result
        // instead of an error.
        var pageData = DineHistoryOrderPageData()
        withContext(Dispatchers.IO) {
            val queryMap = HashMap<String, String>().apply {
                putAll(repo.getDeeplinkQueryMap())
            }
            pageData = fetcher.fetchOrder(queryMap) ?: pageData
        }
        return pageData
    }

    override fun refresh() {
        // On failure the error is logged and a retry action that reloads the page is handed to the repo.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            ZCrashLogger.logException(throwable)
            // Each retry calls refresh again, which starts a new coroutine with a new handler.
            repo.handleActionError(HistoryAction.RetryAction { refresh() })
        }
        // The steps run in order; if fetching throws, PageLoadedResult is never sent and the error
        // handler takes over.
        launch(errorHandler) {
            repo.handleActionRequest(HistoryRequest.DefaultRequest)
            val data = fetchHistoryOrderData()
            repo.handleActionResult(HistoryResult.PageLoadedResult(data))
        }
    }

    /**
     * postValue delivers on the main thread, so handleAction may be called from a background
     * coroutine.
     */
    override fun handleAction(data: ActionItemData) = actionData.postValue(data)
}
