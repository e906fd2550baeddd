/*
 * Retrofit callback for the TV show detail request that turns the response body into
 * FullScreenVideoPlayer1PageData for its owning view model. It first tries the active season of
 * the first suitable tab, then the first tab's own snippets, and finally an empty page. It stores
 * the result in owner.pageData and then calls owner.updateMediaState. A failed call, a
 * non-successful status or a null body posts Resource.error to owner.mediaLiveData instead.
 */
package app.watch.fullscreenplayer

import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TvShowDetailCallback(private val owner: FullScreenVideoPlayer1ViewModel) : Callback<TvShowDetailPageData> {

    override fun onFailure(call: Call<TvShowDetailPageData>, t: Throwable) {
        // A cancelled call also clears owner.tvShowCall, and an error is still posted afterwards.
        if (call.isCanceled) {
            owner.tvShowCall = null
        }
        // Any failure posts an error resource.
        owner.mediaLiveData.postValue(Resource.error())
    }

    override fun onResponse(call: Call<TvShowDetailPageData>, response: Response<TvShowDetailPageData>) {
        if (response.isSuccessful) {
            response.body()?.let {
                // First tab whose active season exists
                val data = it.bottomSheetData?.tabs?.find {
                    // A null activeSeasonIndex counts as 0. A tab qualifies only if that index is
                    // not -1 and lies inside its seasons, so index 2 with two seasons is skipped.
                    it.activeSeasonIndex != -1 && it.seasons?.getOrNull(it.activeSeasonIndex ?: 0) != null
                }?.run {
                    // This uses the same lookup as the predicate, so the season found here exists.
                    val season = seasons?.getOrNull(activeSeasonIndex ?: 0)
                    val videoList = ArrayList<FullScreenVideoPlayer1Data>()
                    season?.snippets?.forEach {
                        // Snippets whose data is not ImageTextSnippetDataType20 are dropped from
                        // videoList.
                        val snippetDataType20 = it.snippetData as? ImageTextSnippetDataType20
                        snippetDataType20?.let {
                            val data = FullScreenVideoPlayer1Data().apply {
                                parentData = snippetDataType20
                                setFrom(snippetDataType20.video)
                                originalAspectRatio = aspectRatio
                                isFullscreen = true
                                // Autoplay is set to 1 only when the video has a config.
                                fullScreenVideoConfig?.autoplay = 1
                            }
                            videoList.add(data)
                        }
                    }

                    // The start position is the season's activeEpisodeIndex, or 0 when that is
                    // null.
                    val position = season?.activeEpisodeIndex ?: 0
                    // Playback starts muted whenever sound is disabled in VideoPreferences.
                    val isMuted = !VideoPreferences.isSoundEnabled()
                    FullScreenVideoPlayer1PageData(
                        position,
                        videoList,
                        it,
                        isMuted
                    )
                } ?: run {
                    // Otherwise use the snippets of the first tab
                    it.bottomSheetData?.tabs?.firstOrNull()?.run {
                        // This path uses the first tab's own snippets and ignores its seasons.
                        val allSnippets = snippets
                        val videoList = ArrayList<FullScreenVideoPlayer1Data>()
                        allSnippets?.forEach {
                            val snippetDataType20 = it.snippetData as? ImageTextSnippetDataType20
                            snippetDataType20?.let {
                                val data = FullScreenVideoPlayer1Data().apply {
                                    parentData = snippetDataType20
                                    setFrom(snippetDataType20.video)
                                    originalAspectRatio = aspectRatio
                                    isFullscreen = true
                                    fullScreenVideoConfig?.autoplay = 1
                                }
                                videoList.add(data)
                            }
                        }

                        // For example, an activeSeasonIndex of -1 or null gives 0, and 3 gives 3.
                        val position = activeSeasonIndex.takeIf { it != -1 } ?: 0
                        val isMuted = !VideoPreferences.isSoundEnabled()
                        FullScreenVideoPlayer1PageData(
                            position,
                            videoList,
                            it,
                            isMuted
                        )
                    } ?: run {
                        // With no tabs or no bottomSheetData, the page has position -1, no videos,
                        // no body, and starts muted.
                        FullScreenVideoPlayer1PageData(-1, null, null, true)
                    }
                }
                // pageData is replaced before updateMediaState is called.
                owner.pageData = data
                owner.updateMediaState()
            } ?: owner.mediaLiveData.postValue(Resource.error())
        } else {
            // A non-successful HTTP status is treated the same as a failure.
            owner.mediaLiveData.postValue(Resource.error())
        }
    }
}
