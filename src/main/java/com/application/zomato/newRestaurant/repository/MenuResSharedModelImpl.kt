/*
 * Sends master API requests from per-tab presenters through one shared repository and publishes
 * the results to masterDataLiveData. handleResponse maps the caller to a tab id, cancels that
 * tab's previous job and fetches on the IO dispatcher. It then moves to the main dispatcher to
 * pick the presenter registered for the response's selected tab. tabsMap, masterPostbackParams and
 * isFirstLoad are shared by all tabs, so each response's postback value goes into the next request
 * from any tab. setLoading and showErrorCode notify the registered presenters after a delay.
 */
package com.application.zomato.newRestaurant.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.restaurant.merchantpost.RestaurantController
import app.restaurant.merchantpost.TabSelectionRunnable
import app.review.search.presenter.ReviewsPresenter
import app.cart.menu.CartFlowCallback
import app.menucart.data.MasterApiSource
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.models.ResMenuInitModel.Flow
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.commons.network.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MenuResSharedModelImpl(
    private val initModel: ResMenuInitModel?,
    private val menuRepository: MasterApiSource?,
    private val scope: CoroutineScope?
) : RestaurantController {

    /**
     * Taken from the last response and sent with the next fetch. It is replaced on every response
     * and becomes null when the response or its data is null.
     */
    private var masterPostbackParams: String? = null
    /**
     * Keyed by tab id, it holds the latest job and presenter for each tab; a new request for the
     * same tab overwrites the entry.
     */
    private val tabsMap = hashMapOf<String, Pair<Job?, CartFlowCallback?>>()
    private var isFirstLoad: Boolean = true
    private var defaultTabId: String
    val masterDataLiveData = MutableLiveData<Resource<MasterApiResponseData?>>()
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    init {
        defaultTabId = when (initModel?.flow) {
            Flow.MENU -> TAB_ID_MENU
            Flow.REVIEW -> TAB_ID_REVIEW
            else -> TAB_ID_INFO
        }
    }

    override fun launchCoroutine(block: suspend () -> Unit): Job? {
        return scope?.launch(Dispatchers.Main) { block.invoke() }
    }

    override fun launchWithContext(context: CoroutineContext.Element, block: suspend () -> Unit): Job? =
        scope?.launch(context = (Dispatchers.IO + context)) {
            block.invoke()
        }

    override fun handleResponse(
        postBodyParams: Map<String, String>?,
        callbackPresenter: CartFlowCallback?
    ): Boolean {
        // Example: a ReviewsPresenter caller maps to "review". Any unmatched caller, including
        // null, maps to "info".
        val tabId =
            when (callbackPresenter) {
                is MenuRepoImpl -> {
                    TAB_ID_MENU
                }

                is ReviewsPresenter -> {
                    TAB_ID_REVIEW
                }

                else -> {
                    TAB_ID_INFO
                }
            }
        // Cancel any request still running for this tab before starting a new one
        tabsMap[tabId]?.first?.cancel()
        val job = launchWithContext(exceptionHandler) {
            if (isFirstLoad) {
                // Loading is posted only for the first request of this instance, not on later tab
                // requests.
                masterDataLiveData.postValue(Resource.loading())
                isFirstLoad = false
            }
            val masterApiResponseData: NetworkResource<MasterApiResponseData>? =
                menuRepository?.fetchMasterData(
                    initModel?.resId ?: 0,
                    tabId,
                    postBodyParams ?: emptyMap(),
                    masterPostbackParams
                )
            launchCoroutine {
                // Looked up by the tab the server selected, which can differ from the requesting
                // tab; it is null if no presenter is registered for that tab.
                val presenter = tabsMap[masterApiResponseData?.data?.selectedTabId]?.second
                masterPostbackParams = masterApiResponseData?.data?.masterPostbackParams
                if (masterApiResponseData?.status == NetworkResource.Status.SUCCESS && masterApiResponseData.data != null) {
                    // Tab selection runs shortDelay (100 ms) later on the main looper, after the
                    // success value below has been set.
                    Handler(Looper.getMainLooper()).postDelayed(
                        TabSelectionRunnable(presenter, masterApiResponseData),
                        shortDelay
                    )
                    masterDataLiveData.value = (Resource.success(masterApiResponseData.data!!))
                } else {
                    presenter?.onFailure()
                    masterDataLiveData.value = (Resource.error())
                }
            }
        }

        // Registered after the launch; when scope is null, the job is null and only the presenter
        // is stored.
        tabsMap[tabId] = Pair(job, callbackPresenter)
        tabsMap[tabId]?.first?.start()

        return true
    }

    override fun showErrorCode(resId: Int) {
        // Only a changed id updates initModel and triggers setLoading(false).
        if (initModel?.resId != resId) {
            initModel?.resId = resId
            setLoading(false)
        }
    }

    override fun setLoading(loading: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                for (entry in tabsMap) {
                    // The menu tab is only notified when explicitly requested
                    if (entry.key != TAB_ID_MENU || loading) {
                        val presenter = entry.value.second
                        presenter?.onFlowComplete()
                    }
                }
            }, longDelay
        )
    }

    companion object{
        const val shortDelay = 100L
        const val longDelay = 1000L
        private const val TAB_ID_MENU = "menu"
        private const val TAB_ID_REVIEW = "review"
        private const val TAB_ID_INFO = "info"
    }
    private class ExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
