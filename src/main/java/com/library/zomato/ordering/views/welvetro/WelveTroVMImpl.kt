package com.library.zomato.ordering.views.welvetro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.token.NetworkUtils
import app.location.ApiCallHandler
import app.network.Callback
import app.network.ResponseParser
import app.search.autosuggest.mapping.SnippetRvCurator
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.address.model.ApiResponse
import welvetro.internal.BottomSheetDataTypeToken

/**
 * The generic bottom sheet's page: its snippets come with the sheet's data, or, when it has none,
 * from the sheet's API (a POST to its api_data url whose "response" is the sheet's data). Snippet
 * clicks go to the sheet's interaction provider.
 */
class WelveTroVMImpl(
    private var sheetData: WelveTroData?,
    private val interactionProvider: SnippetInteractionProvider
) : ViewModel(), WelveTroVM, BaseSnippetInteractionProvider by interactionProvider {

    private val pageContentData = MutableLiveData<List<UniversalRvData?>?>()
    private val bottomButtonData = MutableLiveData<ButtonData?>()
    private val overlayData = MutableLiveData<NitroOverlayData?>()

    override val getBottomSheetData: WelveTroData
        get() = sheetData ?: WelveTroData()
    override val pageContent: LiveData<List<UniversalRvData?>?>
        get() = pageContentData
    override val bottomButtonLD: LiveData<ButtonData?>
        get() = bottomButtonData
    override val overlayLiveData: LiveData<NitroOverlayData?>
        get() = overlayData

    /**
     * Loading shows a progress bar, an error the no-content view with a retry (for no network
     * when offline), and success hides the overlay.
     */
    override fun getOverlayContent(status: Resource.Status?): NitroOverlayData? = NitroOverlayData().apply {
        when (status) {
            Resource.Status.LOADING -> {
                overlayType = 2
                progressBarType = 1
                sizeType = 1
            }
            Resource.Status.ERROR -> {
                overlayType = 1
                sizeType = 1
                ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                ncvRefreshClickListener = ClickHandler(0, this@WelveTroVMImpl, null)
            }
            else -> overlayType = 0
        }
    }

    /**
     * Shows the sheet's own snippets, or fetches them when the sheet only names its API.
     */
    override fun loadBottomSheetContent() {
        val data = sheetData ?: return
        if (data.items != null) {
            showContent(data)
            return
        }
        val apiData = data.apiData ?: return
        overlayData.value = getOverlayContent(Resource.Status.LOADING)
        ApiCallHandler.callApi(apiData, object : Callback<Any> {
            override fun onSuccess(t: Any) {
                val fetched = try {
                    ResponseParser.gson.fromJson<ApiResponse<WelveTroData>>(
                        ResponseParser.gson.toJson(t), BottomSheetDataTypeToken().type
                    )?.response
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                    null
                }
                if (fetched == null) {
                    overlayData.postValue(getOverlayContent(Resource.Status.ERROR))
                } else {
                    // The fetched data keeps the header and overlay cross the sheet was opened with
                    // when the response has none.
                    val merged = fetched.copy(
                        header = fetched.header ?: data.header,
                        shouldShowOverlayCross = fetched.shouldShowOverlayCross ?: data.shouldShowOverlayCross
                    )
                    sheetData = merged
                    showContent(merged, post = true)
                }
            }

            override fun onFailure(t: Throwable?) {
                overlayData.postValue(getOverlayContent(Resource.Status.ERROR))
            }
        })
    }

    private fun showContent(data: WelveTroData, post: Boolean = false) {
        val items: List<UniversalRvData?> = SnippetRvCurator.curateSnippets(data.items)
        if (post) {
            pageContentData.postValue(items)
            bottomButtonData.postValue(data.bottomButton)
            overlayData.postValue(getOverlayContent(Resource.Status.SUCCESS))
        } else {
            pageContentData.value = items
            bottomButtonData.value = data.bottomButton
            overlayData.value = getOverlayContent(Resource.Status.SUCCESS)
        }
    }

    /**
     * Retry from the error view loads the sheet again.
     */
    override fun onRetryClicked() = loadBottomSheetContent()

    fun handleClick() = loadBottomSheetContent()

    class ViewModelFactory(
        private val sheetData: WelveTroData?,
        private val interactionProvider: SnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            WelveTroVMImpl(sheetData, interactionProvider) as T
    }
}
