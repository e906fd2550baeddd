/*
 * Loads and shows a plan page, and turns taps on its bottom buttons into one-shot events for the
 * screen. refresh() runs on viewModelScope with the Default dispatcher and fetches on IO, using
 * the prefetched page only on the first load. It records the first page for tap tracking and the
 * latest page for request params, then hands a Success state to the repository. The button
 * handlers read the current page model, send analytics and route the click action through
 * handleAction. handleAction picks which SingleLiveEvent gets the action, and load failures go to
 * repository.onActionError.
 */
package com.application.zomato.pro.planPage.domain

import app.pro.planpage.ui.PlanPageView

import app.pro.planpage.ui.PlanPageState

import app.pro.planpage.ui.PlanPageRepository

import app.pro.planpage.ui.PlanPageActionHandler

import app.pro.planpage.ui.PlanPageAction
import app.pro.planpage.ui.ProPlanPageModel as PlanPageModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.uikit.TrackingHelper
import app.pro.network.CrashExceptionHandler
import com.application.zomato.pro.common.ProTrackingHelperExecuteClosure
import com.application.zomato.pro.common.ProTrackingHelperTrackBottomContainerButton1TapClosure
import com.application.zomato.pro.common.ProTrackingHelperTrackBottomContainerButton2TapClosure
import com.application.zomato.pro.common.ProTrackingHelperTrackPageLoadFailureClosure
import com.application.zomato.pro.common.ProTrackingHelperTrackPageLoadSuccessClosure
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.data.ProHomePageData
import com.library.pro.tracking.analytics.utils.ProAnalyticsTracker
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import app.analytics5.SingleLiveEvent
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AuthActionData
import f.b.b.a.tracking.TrackingHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * Acts as its own CoroutineScope on viewModelScope's job, so every launch(...) here is cancelled
 * when the view model is cleared; the tracking calls go to GlobalScope and are not.
 */
class ProPlanPageViewModelImpl(
    private val initModel: ProHomePageInitModel,
    private val prefetchedData: ProHomePageData?,
    val repository: PlanPageActionHandler,
    internal val fetcher: PlanPageRepository
) : ViewModel(), PlanPageView, CoroutineScope {

    /**
     * The most recently loaded page, null until a load finishes; it decides whether prefetchedData
     * still applies and supplies postback params for the next request.
     */
    internal var pageData: ProHomePageData? = null
    /**
     * Set from the first page only and never replaced, so tap tracking always reports the page as
     * it first loaded.
     */
    private var initialPageData: TrackingHolder? = null

    override val pageModel: LiveData<PlanPageModel> = repository.pageModel

    private val actionLiveData: SingleLiveEvent<ActionItemData?> = SingleLiveEvent()
    private val goldPlanLiveData: SingleLiveEvent<GoldPlanResult?> = SingleLiveEvent()
    private val bottomSheetLiveData: SingleLiveEvent<WelveTroData?> = SingleLiveEvent()
    private val initModelLiveData: SingleLiveEvent<ProHomePageInitModel?> = SingleLiveEvent()
    private val redirectLiveData: SingleLiveEvent<Void?> = SingleLiveEvent()

    /**
     * Code launched in this scope runs off the main thread, which is why the events below are sent
     * with postValue.
     */
    private val scopeContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    override fun refresh(isAfterLogin: Boolean) {
        // A failed load is tracked, logged and shown as a LoadPageError whose retry calls
        // refresh() again.
        launch(CoroutineExceptionHandler { _, exception ->
            GlobalScope.launch(
                CrashExceptionHandler(CoroutineExceptionHandler),
                block = ProTrackingHelperExecuteClosure(ProTrackingHelperTrackPageLoadFailureClosure(initModel))
            )
            ZCrashLogger.logException(exception)
            repository.onActionError(ProPlanPageActionError.LoadPageError { refresh() })
        }) {
            repository.handleAction(PlanPageAction.Loading)
            // A placeholder that is replaced inside withContext; if the fetch throws, the handler
            // above runs instead, so it is never rendered.
            var page = ProHomePageData()
            withContext(Dispatchers.IO) {
                // prefetchedData is used only until a page has been loaded; later calls fetch again.
                page = prefetchedData?.takeIf { pageData == null } ?: fetcher.fetchPageData(buildRequestParams())
                if (initialPageData == null) {
                    initialPageData = page
                }
                GlobalScope.launch(
                    CrashExceptionHandler(CoroutineExceptionHandler),
                    block = ProTrackingHelperExecuteClosure(ProTrackingHelperTrackPageLoadSuccessClosure(page))
                )
                pageData = page
            }
            val state = PlanPageState.Success(page)
            // After login, a user whose redConfig has red enabled gets initEvent with the init
            // model and no render; everyone else gets refreshEvent and the page rendered.
            if (isAfterLogin) {
                val redConfig = page.redConfig
                if (redConfig != null && redConfig.getIsUserRedEnabled()) {
                    initModelLiveData.postValue(initModel)
                } else {
                    redirectLiveData.postValue(null)
                    repository.renderState(state)
                }
            } else {
                repository.renderState(state)
            }
        }
    }

    override fun isPlanActive(): Boolean {
        // Returns false both before any page has loaded and for any loadMore value other than 1.
        return pageData?.loadMore == 1
    }

    override val refreshEvent: SingleLiveEvent<Void?>
        get() = redirectLiveData

    override val actionEvent: SingleLiveEvent<ActionItemData?>
        get() = actionLiveData

    override fun refreshPage() {
        // A failure here goes to ExceptionHandler, which shows DefaultError rather than the
        // retryable LoadPageError used by refresh().
        launch(ExceptionHandler(this), block = ProPlanPageViewModelImplOnLoadMoreRequestClosure(this))
    }

    override fun onActionButtonClicked() {
        GlobalScope.launch(
            CrashExceptionHandler(CoroutineExceptionHandler),
            block = ProTrackingHelperExecuteClosure(ProTrackingHelperTrackBottomContainerButton2TapClosure(initialPageData))
        )
        pageModel.value?.headerData?.bottomContainer?.button2.let {
            ProAnalyticsTracker.trackProAnalyticsEvent(TrackingHelper.instance, it)
            handleAction(it?.clickAction)
        }
    }

    override val bottomSheetEvent: SingleLiveEvent<WelveTroData?>
        get() = bottomSheetLiveData

    override fun trackPageView() {
        // Page-view tracking reloads the page as if returning from login, so the red-enabled check
        // in refresh() applies.
        refresh(true)
    }

    override val initEvent: SingleLiveEvent<ProHomePageInitModel?>
        get() = initModelLiveData

    override val goldPlanEvent: SingleLiveEvent<GoldPlanResult?>
        get() = goldPlanLiveData

    /**
     * For example, deeplink params {a=1} with postbackParams "x" on the current page give {a=1,
     * postback_params=x}; a deeplink key named postback_params is overwritten.
     */
    internal fun buildRequestParams(): MutableMap<String, String> {
        val params = HashMap<String, String>()
        initModel.deeplinkParams?.let {
            params.putAll(it)
        }

        pageData?.postbackParams?.let {
            params["postback_params"] = it
        }
        return params
    }

    /**
     * WelveTroData goes only to bottomSheetEvent. A ProOrderBuyProResult goes only to
     * goldPlanEvent when started for result, with a missing planId as 0 and planCost as 0.0.
     * Anything else goes to actionEvent, with AuthActionData first flagged to skip its post-login
     * lambda. Null input posts nothing.
     */
    fun handleAction(actionData: ActionItemData?) {
        actionData?.let { it ->
            when (it.actionData) {
                is WelveTroData -> {
                    bottomSheetLiveData.postValue(it.actionData as WelveTroData)
                    return
                }
                is ProOrderBuyProResult -> {
                    if (initModel.startedForResult == true) {
                        goldPlanLiveData.postValue(
                            GoldPlanResult(
                                (it.actionData as ProOrderBuyProResult).planId
                                ?: 0,
                                (it.actionData as ProOrderBuyProResult).planCost?.toDouble()
                                ?: 0.0
                            )
                        )
                        return
                    }
                }
                is AuthActionData -> {
                    (it.actionData as AuthActionData).ignorePostLoginLambda = true
                }
            }
            actionLiveData.postValue(actionData)
        }
    }

    /**
     * Same flow as onActionButtonClicked, but it tracks the button1 tap and acts on
     * bottomContainer.button.
     */
    override fun onLeftButtonClicked() {
        GlobalScope.launch(
            CrashExceptionHandler(CoroutineExceptionHandler),
            block = ProTrackingHelperExecuteClosure(ProTrackingHelperTrackBottomContainerButton1TapClosure(initialPageData))
        )
        pageModel.value?.headerData?.bottomContainer?.button.let {
            ProAnalyticsTracker.trackProAnalyticsEvent(TrackingHelper.instance, it)
        }
        handleAction(pageModel.value?.headerData?.bottomContainer?.button?.clickAction)
    }

    /** The right container shows the same button as the left one (which one shows depends on the design). */
    override fun onRightButtonClicked() = onLeftButtonClicked()

    /**
     * Used only by refreshPage; it logs the exception and reports a generic DefaultError with no
     * retry.
     */
    class ExceptionHandler(private val viewModel: ProPlanPageViewModelImpl) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
            viewModel.repository.onActionError(ProPlanPageActionError.DefaultError)
        }
    }
}
