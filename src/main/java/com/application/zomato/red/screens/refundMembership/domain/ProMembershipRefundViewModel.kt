/*
 * Drives the membership refund screen. loadPage fetches the refund page through the repository on
 * the IO dispatcher, curates each item into recycler-view snippets with spacing and padding for
 * this screen, and posts the title, items and bottom container to LiveData. cancelMembership
 * flattens the action into a string map, sends it, records a tap and posts the response as an
 * event. Both flows share the overlay LiveData: each posts a loading overlay first and a blank one
 * on success, while a null page and both error handlers post a retry overlay that calls loadPage
 * again. All work runs in coroutines tied to viewModelScope.
 */
package com.application.zomato.red.screens.refundMembership.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import f.b.b.a.tracking.TrackingHolder as TrackingData
import app.json.GsonProvider
import app.analytics5.SingleLiveEvent
import app.core.application.red.screens.common.action.ActionWrapper as CancelMembershipActionData
import app.home.pro.screens.membership.refund.RefundTracker
import app.home.pro.screens.membership.refund.data.RefundRepository
import app.refund.viewmodel.RefundViewModelContract
import app.search.autosuggest.mapping.SnippetRvCurator
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.refundMembership.model.ProMembershipRefundInitModel
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipPageData
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.application.zomato.R

/**
 * initModel may be null, and then the page is requested with a null parameter map; the repository
 * serves both the page request and the cancel request.
 */
class ProMembershipRefundViewModel(
    private val initModel: ProMembershipRefundInitModel?,
    private val repository: RefundRepository
) : ViewModel(), RefundViewModelContract, CoroutineScope {

    private var pageData: RefundMembershipPageData? = null

    private val titleData = MutableLiveData<ZTextData>()
    private val bottomContainerData = MutableLiveData<RefundMembershipBottomContainerData>()
    private val itemsData = MutableLiveData<List<UniversalRvData>>()
    private val overlayData = MutableLiveData<NitroOverlayData>()
    /**
     * Joins viewModelScope's context with the main dispatcher, so coroutines started through
     * launch are cancelled along with viewModelScope when the ViewModel is cleared, and they begin
     * on the main thread before switching to IO.
     */
    private val coroutineScope = viewModelScope.coroutineContext + Dispatchers.Main

    override val coroutineContext: CoroutineContext
        get() = coroutineScope

    private val cancelResponseData = SingleLiveEvent<CancelMembershipRespone>()

    override fun getTitleLiveData(): LiveData<ZTextData> {
        return titleData
    }

    override fun getItemsLiveData(): LiveData<List<UniversalRvData>> {
        return itemsData
    }

    /**
     * Unlike the other getters, this one returns the mutable holder, so callers can post overlays
     * of their own.
     */
    override fun getOverlayLiveData(): MutableLiveData<NitroOverlayData> {
        return overlayData
    }

    override fun getBottomContainerLiveData(): LiveData<RefundMembershipBottomContainerData> {
        return bottomContainerData
    }

    override fun getCancelResponse(): SingleLiveEvent<CancelMembershipRespone> {
        return cancelResponseData
    }

    override fun loadPage() {
        // The loading overlay is posted before the coroutine starts, so it shows for the whole
        // request.
        overlayData.postValue(DineUtils.getLoadingOverlayData())
        // Exceptions thrown by the request or by the curation below reach LoadErrorHandler instead
        // of escaping the coroutine.
        launch(LoadErrorHandler(this)) {
            // The LiveData updates also run on the IO dispatcher, which is why each one uses
            // postValue rather than setValue.
            withContext(Dispatchers.IO) {
                val dataMap: Map<String, String>? = initModel?.map
                val pageResponse = repository.getRefundPage(dataMap)
                val refundPageData = pageResponse.data
                // Stored even when null, so a failed reload clears the page that was loaded
                // before.
                pageData = refundPageData
                // When the response has no data, a retry overlay that reloads the page is shown.
                if (refundPageData == null) {
                    overlayData.postValue(DineUtils.getRetryOverlayData {
                        loadPage()
                    })
                }
                refundPageData?.let { pageData ->
                    overlayData.postValue(DineUtils.getBlankOverlayData())
                    titleData.postValue(ZTextData.create(24, pageData.title))
                    // Each item is curated on its own, so the indices below count from zero within
                    // that item's snippets, not across the page.
                    itemsData.postValue(pageData.items?.flatMap {
                        val curatedList = SnippetRvCurator.curateSnippets(listOf(it))
                        (it.snippetData as? SnippetItemListResponse<*>)?.let {
                            curatedList.forEachIndexed { index, data ->
                                when (data) {
                                    is MultilineTextSnippetDataType1 -> {
                                        data.spacingConfiguration =
                                            RefundListSpacingConfiguration(index, curatedList)
                                    }
                                    is ImageTextSnippetDataType16 -> {
                                        data.layoutConfig = LayoutConfigData().apply {
                                            paddingTop = R.dimen.sushi_spacing_loose
                                            paddingBottom = R.dimen.sushi_spacing_loose
                                        }
                                        data.spacingConfiguration =
                                            RefundTopSpacingConfiguration()
                                    }
                                    is ZCalculationsSnippetDataType1 -> {
                                        // A background sent by the server is kept; grey 100 is
                                        // only the fallback.
                                        if (data.bgColor == null) {
                                            data.bgColor = ColorData("grey", "100")
                                        }
                                        data.layoutConfigData = LayoutConfigData().apply {
                                            paddingTop = R.dimen.sushi_spacing_extra
                                            paddingBottom = R.dimen.sushi_spacing_extra
                                        }
                                    }
                                }
                            }
                        }
                        curatedList
                    } ?: ArrayList())
                    bottomContainerData.postValue(pageData.bottomContainerData)
                }
            }
        }
    }

    override fun cancelMembership(actionData: CancelMembershipActionData) {
        overlayData.postValue(DineUtils.getLoadingOverlayData())
        // Failures while serialising, sending or tracking go to CancelErrorHandler.
        launch(CancelErrorHandler(this)) {
            withContext(Dispatchers.IO) {
                // The action data is sent to the server as a flat string map
                val dataMap = HashMap<String, String>()
                val gson = GsonProvider.gson
                // Round-trips actionData through JSON to read its fields as string pairs; if the
                // parse returns null, the map stays empty and the request is still sent.
                gson.fromJson<Map<String, String>>(
                    gson.toJson(actionData),
                    object : TypeToken<HashMap<String, String>>() {}.type
                )?.let { dataMap.putAll(it) }
                val response = repository.cancelMembership(dataMap)
                // The response is tracked only if it is a TrackingData; otherwise trackTap
                // receives null.
                RefundTracker.trackTap(response as? TrackingData)
                overlayData.postValue(DineUtils.getBlankOverlayData())
                // The overlay is cleared before the response is delivered to the cancel observer.
                cancelResponseData.postValue(response)
            }
        }
    }

    override fun trackTap(trackData: TrackingData?) {
        RefundTracker.trackTap(trackData)
    }

    // Logs the failure and shows a retry overlay that reloads the page
    class LoadErrorHandler(private val model: ProMembershipRefundViewModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Receives any exception left uncaught in the loadPage coroutine; the retry callback
         * starts a fresh load, which posts a new loading overlay.
         */
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            ZCrashLogger.logException(throwable)
            model.overlayData.postValue(DineUtils.getRetryOverlayData {
                model.loadPage()
            })
        }
    }

    // Logs the failure and shows a retry overlay that reloads the page
    class CancelErrorHandler(private val model: ProMembershipRefundViewModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Receives exceptions left uncaught in the cancelMembership coroutine.
         */
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            ZCrashLogger.logException(throwable)
            model.overlayData.postValue(DineUtils.getRetryOverlayData {
                model.loadPage()
            })
        }
    }
}
