/*
 * Supplies the thank-you screen's list items through one LiveData, either from a model passed in
 * or from one fetched over the network. When a model exists, fetchData shows content at once.
 * Otherwise it posts a loading overlay, turns the query string into request parameters and
 * enqueues a call whose BeldaVikCallback later posts content or an empty state. Both paths track a
 * page view before they build items.
 */
package app.beldavik

import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.analytics5.SessionManager
import app.analytics5.ZAnalyticEvent
import app.api.response.RedApiService
import app.cache2.AppPreferences
import app.config.token.NetworkUtils
import app.config.token.UrlUtils
import app.location.TrackingDispatcher
import app.snippet.style.SnippetStyle
import f.b.b.a.tracking.TrackingHolder as TrackingDataProvider
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.red.thankyoupage.BeldaVikModel
import com.application.zomato.red.thankyoupage.renderers.BeldaVikContentRenderer
import com.application.zomato.red.thankyoupage.renderers.BeldaVikHeaderRenderer
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import java.util.TreeMap

class BeldaVikViewModel(var model: BeldaVikModel?, val queryString: String?) : ViewModel() {
    /**
     * Exposed as read-only LiveData but created mutable, because this class and BeldaVikCallback
     * cast it back to post values, so it must stay a MutableLiveData.
     */
    val contentLiveData: LiveData<List<UniversalRvData>> = MutableLiveData<List<UniversalRvData>>()

    /**
     * Passes the constructor arguments through, which the default factory cannot supply; the
     * unchecked cast means it only works when asked for BeldaVikViewModel.
     */
    class BeldaVikViewModelFactory(val model: BeldaVikModel?, val queryString: String?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BeldaVikViewModel(model, queryString) as T
        }
    }

    fun buildContentItems(): List<UniversalRvData> {
        val contentItems = ArrayList<UniversalRvData>()

        model?.let {
            contentItems.add(BeldaVikHeaderRenderer.Data(it.bannerImageUrl.orEmpty()))
            contentItems.add(BeldaVikContentRenderer.Data(it))
        }

        // With a model the list holds two items, a header and then the content; with a null model
        // it is empty and is replaced by the single empty-state item.
        return contentItems.takeIf { it.isNotEmpty() } ?: buildEmptyStateItems()
    }

    fun buildEmptyStateItems(): List<UniversalRvData> {
        val noContentViewData = SnippetStyle()

        val emptyViewItem = UniversalOverlayData().apply {
            sizeType = 1
            overlayType = 1
            setNoContentViewData(noContentViewData)
            // The no-content variant is chosen by current network connectivity.
            ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
        }

        return listOf(emptyViewItem)
    }

    /**
     * Sends one analytics event carrying the remark, user id and city id, then dispatches
     * "page_success" for the given tracking provider.
     */
    fun trackPageViewed(trackingDataProvider: TrackingDataProvider, remark: String?) {
        val sessionManager = SessionManager.getInstance()
        val event = ZAnalyticEvent.builder().apply {
            firebaseEnabled = true
            eventName = "BeldaVikPageViewed"
            eventData = hashMapOf("SubscriptionType" to (remark as Any?),
                    "UserID" to AppPreferences.getUid2(),
                    "CityID" to ZomatoApp.instance.cityId)
        }.build()
        sessionManager.api?.trackEvent(event)

        TrackingDispatcher.trackEvents(trackingDataProvider, "page_success")
    }

    fun fetchData() {
        if (model != null) {
            model?.let {
                trackPageViewed(it, it.planText)
            }

            val items = buildContentItems()
            (contentLiveData as MutableLiveData<List<UniversalRvData>>).setValue(items)
        } else {
            val overlayData = UniversalOverlayData().apply {
                sizeType = 5
                overlayType = 2
                progressBarType = 1
                setBackgroundColor(ResourceHelper.getColor(R.color.white))
            }
            val items = listOf(overlayData)
            (contentLiveData as MutableLiveData<List<UniversalRvData>>).setValue(items)

            val service = RetrofitHelper.createService(RedApiService::class.java)
            // TreeMap keeps the parameters sorted by key, and a repeated key keeps its last value.
            val treeMap = TreeMap<String, String>()
            queryString?.let {
                // Example: "a=1&b&c=2=3" splits into "a=1", "b" and "c=2=3"; a maps to "1", b maps
                // to an empty string, and c also maps to an empty string because its pair splits
                // into three parts.
                val pairs = (it as java.lang.String).split("&")
                for (pair in pairs) {
                    //manage parse values for '='
                    val split = (pair as java.lang.String).split("=")
                    if (split.size == 2) {
                        treeMap[UrlUtils.decode(split[0])] = UrlUtils.decode(split[1])
                    } else {
                        if (!TextUtils.isEmpty(split[0])) {
                            treeMap[UrlUtils.decode(split[0])] = ""
                        }
                    }
                }
            }
            service.getThankYou(treeMap, NetworkUtils.getVersionMap()).enqueue(BeldaVikCallback(this))
        }
    }
}
