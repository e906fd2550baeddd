package app.watch.fullscreenplayer

import androidx.lifecycle.MutableLiveData
import app.analytics5.SingleLiveEvent
import app.collections.ListUtils
import app.tvshowdetail.TvShowDetailApi
import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import retrofit2.Call

/**
 * Wraps the full screen player page data; when it is null, calling updateMediaState fetches the
 * page using a copy of the query params.
 */
class FullScreenVideoPlayer1ViewModel(
    var pageData: FullScreenVideoPlayer1PageData? = null,
    private val queryParams: HashMap<String, String>? = null
) {
    /**
     * Holds the currently selected media together with its resolved aspect ratio
     */
    val mediaLiveData = NonNullMutableLiveData<Resource<FullScreenVideoPlayer1Data>>(Resource.loading())

    /**
     * Fired when the stored aspect ratio is forced on a media with orientation 1
     */
    val refreshTrigger = SingleLiveEvent<Void>()

    /**
     * Holds the button of the bottom sheet header
     */
    val headerButtonData = MutableLiveData<ButtonData?>(null)

    /**
     * Kept so a new fetch can cancel the one still in flight before enqueuing its own.
     */
    var tvShowCall: Call<TvShowDetailPageData>? = null

    /**
     * Current full screen mode, compared against 1 and 2 when resolving the aspect ratio
     */
    var fullScreenMode = 0

    /**
     * Aspect ratio used when full screen is forced, -1 while unset
     */
    var aspectRatio = -1f

    /**
     * Resolves the aspect ratio of the selected media and posts it,
     * or fetches the page data when none is set
     */
    fun updateMediaState() {
        // Copied once so the null check and the header read see the same page data.
        val currentPageData = pageData
        if (currentPageData != null) {
            headerButtonData.postValue(currentPageData.tvShowDetailPageData?.bottomSheetData?.header?.button)

            // A null list or an index out of range posts nothing, so mediaLiveData stays in its
            // previous state.
            pageData?.mediaList?.let { mediaList ->
                ListUtils.getOrNull(
                    mediaList,
                    pageData?.index ?: 0
                )?.let { data ->

                    // Highlights the playing episode in the bottom sheet.
                    pageData?.tvShowDetailPageData?.bottomSheetData?.tabs?.forEach { tabData ->
                        tabData.seasons?.forEach {episodeData ->
                            episodeData.snippets?.forEach { snippetDataType1 ->
                                val episodeTabItem = snippetDataType1.snippetData as? ImageTextSnippetDataType20
                                // Only the item whose video id matches the selected media stays
                                // selected; every other type 20 snippet is cleared, so one
                                // highlight remains at a time.
                                if (episodeTabItem != null && episodeTabItem.video?.id == data.id) {
                                    episodeTabItem.isSelected = true
                                    episodeTabItem.bgColor = ColorData("grey", "200")

                                } else {
                                    episodeTabItem?.isSelected = false
                                    episodeTabItem?.bgColor = null
                                }
                            }
                        }
                        // Tab level snippets get the same selection pass as the snippets inside
                        // seasons.
                        tabData.snippets?.forEach {snippetDataType1 ->
                            val episodeTabItem = snippetDataType1.snippetData as? ImageTextSnippetDataType20
                            if (episodeTabItem != null && episodeTabItem.video?.id == data.id) {
                                episodeTabItem.isSelected = true
                                episodeTabItem.bgColor = ColorData("grey", "200")

                            } else {
                                episodeTabItem?.isSelected = false
                                episodeTabItem?.bgColor = null
                            }
                        }
                    }

                    // Orientations other than 1 and 2 leave the aspect ratio untouched.
                    when (data.fullScreenVideoConfig?.orientation) {
                        2 -> {
                            // Forced full screen in mode 1 uses the stored aspect ratio when one is set
                            if (data.fullScreenVideoConfig?.forceFullScreen == 1 &&
                                fullScreenMode == 1
                            ) {
                                // -1 marks an unset ratio, so the media falls back to its original
                                // one.
                                if (aspectRatio != -1f) {
                                    data.aspectRatio = aspectRatio
                                } else {
                                    data.aspectRatio = data.originalAspectRatio
                                }
                            } else {
                                data.aspectRatio = data.originalAspectRatio
                            }
                        }
                        1 -> {
                            // Forced full screen in mode 2 with a stored aspect ratio refreshes and applies it
                            if (data.fullScreenVideoConfig?.forceFullScreen == 1 &&
                                    fullScreenMode == 2 &&
                                    aspectRatio != -1f
                            ) {
                                // Fired before the ratio is applied and posted, so observers
                                // refresh ahead of the new media value.
                                refreshTrigger.value = null
                                data.aspectRatio = aspectRatio
                            } else {
                                data.aspectRatio = data.originalAspectRatio
                            }
                        }
                    }
                    mediaLiveData.postValue(Resource.success(data))
                }
            }
        } else {
            tvShowCall?.cancel()
            // Fresh map per request, so later changes to queryParams never reach a call already
            // enqueued.
            val queryParamsCopy = hashMapOf<String, String>()
            queryParams?.forEach {
                queryParamsCopy[it.key] = it.value
            }
            val service = RetrofitHelper.createService(TvShowDetailApi::class.java)
            tvShowCall = service.fetchTvShowDetail(queryParamsCopy)
            tvShowCall?.enqueue(TvShowDetailCallback(this))
        }
    }
}
