/*
 * Drives the dine table review screen: it loads the page through the fetcher, turns each received
 * page into tabs and a header strip via the mapper, and forwards UI changes to the repo as action
 * requests or results. User taps, alerts, blockers and action-bar items become one-shot LiveData
 * events for the view. The last handled page is kept in pageData, which later feeds the query
 * params, the poll interval and the call-server states. A payment-success event on the event bus
 * closes the screen, and the subscription and the poller are both released in onCleared.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import dine.tablereview.presentation.TableReviewViewContract

import dine.tablereview.presentation.TableReviewUpdate
import dine.tablereview.presentation.TableReviewState

import dine.tablereview.presentation.TableReviewPollListener

import dine.tablereview.presentation.TableReviewPagePoller

import dine.tablereview.presentation.TableReviewPageFetcher

import dine.tablereview.presentation.TableReviewMapper

import dine.tablereview.presentation.TableReviewActionsView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.dine.commons.ApiActionDataWithState
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import app.location.CanonicalKeyBeta
import com.library.zomato.ordering.menucart.models.CallServerStates
import app.events.Event
import app.events.EventBusImpl
import app.utils.ResourceHelper
import app.analytics5.SingleLiveEvent
import com.zomato.commons.logging.ZCrashLogger
import app.config.token.NetworkUtils
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import app.ui.snippet.callback.ResultCallback

import f.j.b.f.h.a.um

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.google.gson.internal.LinkedTreeMap

/**
 * killLambda runs only when the payment-success event arrives; nothing else in the view model
 * calls it.
 */
class DineTableReviewViewModelImpl(
    internal val fetcher: TableReviewPageFetcher,
    val repo: TableReviewViewContract,
    val curator: TableReviewMapper,
    private val killLambda: () -> Unit
) : ViewModel(), TableReviewActionsView, CoroutineScope, TableReviewPagePoller.PollCommunicator {

    // data is being set inside coroutines,
    // leaving the value NULL until the first page has been handled
    var pageData: DineTableReviewPageData? = null

    /**
     * Holds the current load so that onRetry can refuse to start a second one while it is still
     * active.
     */
    private var loadJob: Job? = null
    /**
     * Replaced on each startPolling call, and the previous instance is stopped first so that only
     * one poller keeps running.
     */
    var poller: TableReviewPagePoller? = null
    /**
     * Milliseconds waited between resetting the page and posting the new tabs.
     */
    private val renderDelay: Long = 500
    /**
     * Used when the page gives no pollDelay; startPolling multiplies it by 1000, so 120 becomes
     * 120000.
     */
    private val defaultPollInterval = 120L
    /**
     * A child of viewModelScope, so every launch here is cancelled when the ViewModel is cleared.
     * The Default dispatcher runs the work off the main thread, which is why results go out
     * through postValue.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    override fun getPageModel(): LiveData<DineTableReviewPageModel> = repo.pageModel

    val titleSubtitleData = MutableLiveData<Pair<ZTextData, ZTextData>>()
    override fun getHeaderTexts(): LiveData<Pair<ZTextData, ZTextData>> = titleSubtitleData

    private val alertLiveData = SingleLiveEvent<AlertActionData>()
    override fun getAlertEvents(): SingleLiveEvent<AlertActionData> = alertLiveData

    private val bottomSheetLiveData = SingleLiveEvent<ZDineBottomSheetData>()
    override fun getBottomSheetEvents(): SingleLiveEvent<ZDineBottomSheetData> = bottomSheetLiveData

    private val actionLiveData = SingleLiveEvent<ActionItemData>()
    override fun getActionItemEvents(): SingleLiveEvent<ActionItemData> = actionLiveData

    private val imageLiveData = SingleLiveEvent<Pair<Int, ZV2ImageTextSnippetDataType7>>()
    override fun getImageTextSelections(): SingleLiveEvent<Pair<Int, ZV2ImageTextSnippetDataType7>> = imageLiveData

    /**
     * Matches only events whose data is exactly the payment-success string; any other event, or
     * data that is not a string, is ignored.
     */
    private var paymentListener: Observer<Event> = object : Observer<Event> {
        override fun onChanged(event: Event) {
            if (event.data as? String == "dine_event_payment_success") {
                killLambda.invoke()
            }
        }
    }
    /**
     * Builds a fresh map on each call. The repo's deeplink query entries are copied first and
     * postback_params is set last, so it overrides a deeplink key of the same name and is present
     * even before any page has been stored.
     */
    override fun getQueryParams(): MutableMap<String, String> {
        val paramsMap = hashMapOf<String, String>()
        paramsMap.putAll(repo.getDeeplinkQueryMap())
        paramsMap["postback_params"] = pageData?.postbackParams ?: ""
        return paramsMap
    }

    init {
        EventBusImpl.subscribe(CanonicalKeyBeta, paymentListener)
    }

    override fun onRetry() {
        // A load that is still running turns a repeated retry into a no-op.
        if (loadJob?.isActive == true) return
        // A failed load is logged, and the repo gets a retry callback that reruns this same
        // method, so recovery always loops back through onRetry.
        val handler = CoroutineExceptionHandler { _, throwable ->
            ZCrashLogger.logException(throwable)
            repo.handleActionError(TableReviewState.Initial) {
                onRetry()
            }
        }
        loadJob = launch(handler, block = DineTableReviewViewModelImplLoadPageClosure(this))
    }

    /**
     * Null pages are dropped without touching any state.
     */
    override fun onPageDataReceived(data: DineTableReviewPageData?) {
        data ?: return
        launch {
            // Blockers are shown for every page, including pages that skip rendering.
            handleBlocker(data.blockerData)
            // We only want to update the UI when refreshRender is 1
            if (data.refreshRender != 1) {
                pageData = data
                return@launch
            }
            // Tabs are built against the page model that is currently on screen.
            val tabItems = curator.buildTabs(data, repo.pageModel.value)
            val headerData = curator.buildActionBarStrip(data)
            // With no tabs, nothing is reset and pageData keeps the previous page.
            if (tabItems.isEmpty()) return@launch
            // The reset goes first, and the delay lets it settle before the new tabs arrive;
            // pageData is replaced only after the tabs are posted.
            repo.handleActionRequest(DineTableReviewActionRequest.ResetAction)
            delay(renderDelay)
            repo.handleActionResult(TableReviewUpdate.TabsUpdate(tabItems, headerData))
            pageData = data
        }
    }

    internal fun startPolling() {
        poller?.explicitStop()
        // For example, a pollDelay of 30 gives 30000, while no page or no pollDelay gives 120000.
        val pollInterval = (pageData?.pollDelay ?: defaultPollInterval) * 1000
        poller = TableReviewPagePoller(pollInterval, fetcher, this)
        poller?.explicitStart(null, TableReviewPollListener(this), pollInterval)
    }

    override fun scrollToPosition(index: Int) {
        repo.handleActionRequest(DineTableReviewActionRequest.SelectItemAction(index))
    }

    override fun updateSubOrderHeader(
        headerData: ZDineMenuSubOrderHeaderData,
        position: Int,
        isImplicitClick: Boolean
    ) {
        repo.handleActionRequest(DineTableReviewActionRequest.SubHeaderUpdateAction(headerData, position, isImplicitClick))
    }

    override fun handleActionItem(data: ActionItemData) {
        // Only alerts are handled here; every other action is passed on as it is.
        when (data.actionType) {
            "alert" -> {
                val alertData = data.actionData as? AlertActionData
                alertData?.let { alertLiveData.postValue(it) }
            }
            else -> actionLiveData.postValue(data)
        }
    }

    override fun showAlert(action: String?, data: AlertActionData) {
        when (action) {
            "action_pos_button_tap" ->
                data.postivedialogActionItem?.clickActionItemData?.let {
                    handleActionItem(it)
                }
            "action_neg_button_tap" ->
                data.negativedialogActionItem?.clickActionItemData?.let {
                    handleActionItem(it)
                }
        }
    }

    /**
     * Runs on the background context and reads whatever page was stored last; with no page or no
     * floating bar, nothing happens.
     */
    override fun showCallServerState(callServerState: CallServerStates) {
        launch {
            pageData
                ?.floatingBar
                ?.items
                ?.forEachIndexed { pos, bar ->
                    if (bar?.type == "CALL_SERVER_ACTION") {
                        // The state is looked up by callServerState.value; a bar without a
                        // matching state is skipped, and the loop continues with later items.
                        val callServerBar = bar?.states?.get(callServerState.value) ?: return@forEachIndexed
                        repo.handleActionRequest(DineTableReviewActionRequest.UpdateFloatingBarData(pos, callServerBar))
                    }
                }
        }
    }

    override fun onActionBarItemClicked(
        position: Int,
        actionItem: ActionItemData,
        imageData: ZV2ImageTextSnippetDataType7,
        actionBarStripData: ZActionBarStripData
    ) {
        // A null actionData does nothing at all. Only ApiActionDataWithState gets the optimistic
        // image handling, and every other action is forwarded unchanged.
        actionItem?.actionData?.let { actionData ->
            if (actionData is ApiActionDataWithState) {
                // Offline taps show a toast and return before any image change or API call.
                if (!NetworkUtils.isNetworkAvailable()) {
                    actionLiveData.postValue(
                        ActionItemData(
                            "show_toast",
                            ToastActionData(ResourceHelper.getString(R.string.no_internet_message))
                        )
                    )
                    return
                }
                // The image is switched to its success state before the call is sent, and the
                // listener below switches it to the failure state if the call fails.
                val imageStatesMap = actionBarStripData?.networkItems?.let { um.K1(it, position) }?.states
                imageStatesMap?.get(actionData.successState ?: "")?.let {
                    imageLiveData.postValue(Pair(position, ZActionBarStripData.toSnippetData(it)))
                }
                // The listener is attached before the api action is posted, so the result can
                // reach it.
                actionData.apiData?.completionListener = object : ResultCallback {
                    override fun onSuccess(result: Any?) {
                        val resp = result as? LinkedTreeMap<String, String>
                        // A response can arrive as a success yet carry status failed; that case is
                        // routed into onFailure so the image is reverted the same way.
                        if (resp != null && resp["status"] == "failed") {
                            onFailure(Exception("Api call status failed"))
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        imageStatesMap?.get(actionData.failureState ?: "")?.let {
                            imageLiveData.postValue(Pair(position, ZActionBarStripData.toSnippetData(it)))
                        }
                    }
                }
                actionLiveData.postValue(ActionItemData("api", actionData.apiData))
            } else {
                actionLiveData.postValue(actionItem)
            }
        }
    }

    internal fun handleBlocker(blockerData: BlockerData?) {
        // Blocker types are matched by ordinal: 1 shows an alert, 3 a bottom sheet
        when (blockerData?.type?.ordinal) {
            1 -> blockerData?.alert?.let { alertLiveData.postValue(it) }
            3 -> blockerData?.bottomSheet?.let {
                bottomSheetLiveData.postValue(ZDineBottomSheetData.toBottomSheetData(it))
            }
        }
    }

    /**
     * The listener is removed so a later payment event no longer runs killLambda for a cleared
     * screen, and the poller is stopped too.
     */
    override fun onCleared() {
        super.onCleared()
        EventBusImpl.unsubscribe(CanonicalKeyBeta, paymentListener)
        poller?.explicitStop()
    }
}
