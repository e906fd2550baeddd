/*
 * Backs the TV show detail page by deriving every screen stream from the repository's single
 * resource LiveData and turning snippet or play button taps into full screen player pages. The
 * overlay, header image and texts, share, play visibility and tab title streams are all
 * Transformations.map views of that one source, so they update together on each emission. The tap
 * handlers read the current resource value directly and so need the repository to have emitted
 * first. Every player launch ends in openFullScreenPlayer, which posts a page object to pageData,
 * and clearing the view model cancels the repository call.
 */
package app.tvshowdetail

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.analytics5.SingleLiveEvent
import app.config.token.NetworkUtils
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1InfoPlayButtonTapClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoTileImpressionClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoTileTapClosure
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailTabFragment
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailsBottomSheetSeason
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailsBottomSheetTab
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.uitracking.TrackingData

class TvShowDetailViewModel(val repository: TvShowDetailRepository) : ViewModel(),
    TvShowDetailTabFragment.TabListener {
    /**
     * What the retry button of the error overlay acts on.
     */
    class TvShowRetryOwner(val viewModel: TvShowDetailViewModel)

    /**
     * One overlay object is mutated and re-emitted for every status, so a field set under an
     * earlier status stays set unless a later branch overwrites it; for example, progressBarType
     * is still 1 after going from loading to error.
     */
    val nitroOverlay = NitroOverlayData()
    val overlayData: LiveData<NitroOverlayData> =
        Transformations.map(repository.liveData, object : Function<Resource<TvShowDetailPageData>, NitroOverlayData> {
            override fun apply(resource: Resource<TvShowDetailPageData>?): NitroOverlayData {
                // The when has no else branch, so it covers SUCCESS, LOADING and ERROR as the
                // complete set of statuses; the resource is taken as non-null.
                return when (resource!!.status) {
                    Resource.Status.SUCCESS -> {
                        nitroOverlay.overlayType = 0
                        nitroOverlay
                    }
                    Resource.Status.LOADING -> {
                        nitroOverlay.overlayType = 2
                        nitroOverlay.progressBarType = 1
                        nitroOverlay.sizeType = 1
                        nitroOverlay
                    }
                    Resource.Status.ERROR -> {
                        nitroOverlay.overlayType = 1
                        nitroOverlay.sizeType = 1
                        // Connectivity is checked at the moment the error arrives: ncvType is 1
                        // when connected and 0 otherwise.
                        nitroOverlay.ncvType = if (NetworkUtils.isConnected()) 1 else 0
                        // A new retry listener is built on every error emission, and it reaches
                        // this view model through TvShowRetryOwner.
                        nitroOverlay.ncvRefreshClickListener = TvShowDetailRetryClickListener(TvShowRetryOwner(this@TvShowDetailViewModel))
                        nitroOverlay
                    }
                }
            }
        })
    val headerImage: LiveData<ZImageData> =
        Transformations.map(repository.liveData, HeaderImageMapper.instance)
    /**
     * The source is widened to LiveData<Any?> to fit the mapper, and the result is cast back
     * unchecked, so the mapper has to emit ShareData values.
     */
    @Suppress("UNCHECKED_CAST")
    val shareData: LiveData<ShareData> = Transformations.map(repository.liveData as LiveData<Any?>, TvShowShareDataMapper) as LiveData<ShareData>
    /**
     * As with shareData, the unchecked cast holds only if the mapper emits Boolean values.
     */
    @Suppress("UNCHECKED_CAST")
    val isVisible: LiveData<Boolean> = Transformations.map(repository.liveData as LiveData<Any?>, ShowPlayMapper) as LiveData<Boolean>
    val titleText: LiveData<ZTextData> = Transformations.map(repository.liveData, HeaderTextMapper.titleMapper)
    val subtitle1Text: LiveData<ZTextData> =
        Transformations.map(repository.liveData, HeaderTextMapper.subtitle1Mapper)
    val subtitle2Text: LiveData<ZTextData> =
        Transformations.map(repository.liveData, HeaderTextMapper.subtitle2Mapper)
    val subtitle3Text: LiveData<ZTextData> =
        Transformations.map(repository.liveData, HeaderTextMapper.subtitle3Mapper)
    val tabTitles: LiveData<List<String>> = Transformations.map(repository.liveData, TabTitleMapper.instance)
    /**
     * openFullScreenPlayer is the only writer shown here, and each value it posts describes one
     * player page to open.
     */
    val pageData = SingleLiveEvent<FullScreenVideoPlayer1PageData>()

    /**
     * Both passes count index among Type20 snippets only, the same filter that openSeasonPlayer
     * and buildTabVideoList use to build their lists, so index points at the tapped video. For
     * example, season snippets [A Type20, B other, C Type20] with C tapped give index 1 in the
     * list [A, C]. The tap is tracked before the search, even if nothing matches.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType20?) {
        VideoV14EventsTracker.executeAsync(VideoV14EventsTrackerTrackPlayer1VideoTileTapClosure("collection_page", type?.trackingDataList.orEmpty(), type?.cleverTapTrackingDataList.orEmpty()))
        // Look for the clicked snippet among the seasons first, then among the plain tab snippets
        repository.liveData.value!!.data?.bottomSheetData?.tabs?.forEach { tab ->
            tab.seasons?.forEach { season ->
                season.snippets?.filter { it.snippetData is ImageTextSnippetDataType20 }?.forEachIndexed { index, element ->
                    if ((element.snippetData is ImageTextSnippetDataType20) && element.snippetData == type) {
                        openSeasonPlayer(season, index)
                        return
                    }
                }
            }
        }

        // Reached only when no season snippet matched; the index is taken among the Type20
        // snippets of the tab.
        repository.liveData.value!!.data?.bottomSheetData?.tabs?.forEach { tab ->
            tab.snippets?.filter { it.snippetData is ImageTextSnippetDataType20 }?.forEachIndexed { index, element ->
                if ((element.snippetData is ImageTextSnippetDataType20) && element.snippetData == type) {
                    // The index counts only Type20 snippets, matching the list built by
                    // buildTabVideoList.
                    openFullScreenPlayer(buildTabVideoList(tab), index)
                    return
                }
            }
        }
    }

    /**
     * Reads the header tracking lists from the current resource; these lists feed the play button
     * tap event.
     */
    fun getHeaderClevertapTrackingList(): List<TrackingData>? =
        repository.liveData.value!!.data?.headerData?.clevertapTrackingDataList

    fun getHeaderTrackingList(): List<TrackingData>? =
        repository.liveData.value!!.data?.headerData?.trackingDataList

    /**
     * Builds the player list from a tab's plain snippets and skips any snippet that is not Type20,
     * so list positions count Type20 snippets only.
     */
    fun buildTabVideoList(tab: TvShowDetailsBottomSheetTab): List<FullScreenVideoPlayer1Data> {
        val list = ArrayList<FullScreenVideoPlayer1Data>()
        tab.snippets?.forEach { snippet ->
            (snippet.snippetData as? ImageTextSnippetDataType20)?.let { imageData ->
                list.add(FullScreenVideoPlayer1Data().apply {
                    parentData = imageData
                    // aspectRatio is copied after setFrom, so originalAspectRatio takes whatever
                    // value setFrom left in it.
                    setFrom(imageData.video)
                    originalAspectRatio = aspectRatio
                    this.isFullscreen = true
                    // Autoplay is set only when the item already has a config; a null config stays
                    // null.
                    fullScreenVideoConfig?.autoplay = 1
                })
            }
        }
        return list
    }

    /**
     * A position of -1 becomes 0, and any other value is passed on without being checked against
     * the list size. The current page data goes along with it, and the last argument is true when
     * sound is off in VideoPreferences.
     */
    fun openFullScreenPlayer(list: List<FullScreenVideoPlayer1Data>, position: Int) {
        pageData.value = FullScreenVideoPlayer1PageData(
            if (position == -1) 0 else position,
            list,
            repository.liveData.value!!.data,
            VideoPreferences.isSoundEnabled().not()
        )
    }
    /**
     * The first tab whose active season exists opens a season player and returns. Only when none
     * does, the tab snippet pass below opens a player for the first tab that has a Type20
     * snippet. A missing active season or episode index falls back to 0.
     */
    fun onPlayButtonTap() {
        repository.liveData.value!!.data?.bottomSheetData?.tabs?.forEach { tab ->
            tab.seasons?.let { seasons ->
                seasons.getOrNull(tab.activeSeasonIndex ?: 0)?.let { season ->
                    openSeasonPlayer(season, season.activeEpisodeIndex ?: 0)
                    // The play event is tracked only after a player has opened, so a page with no
                    // usable season and no Type20 snippet opens nothing and tracks nothing.
                    VideoV14EventsTracker.executeAsync(VideoV14EventsTrackerTrackPlayer1InfoPlayButtonTapClosure(getHeaderTrackingList(), getHeaderClevertapTrackingList()))
                    return
                }
            }
        }

         repository.liveData.value!!.data?.bottomSheetData?.tabs?. forEach { tab ->
            tab.snippets?.forEach { element ->
                if (element.snippetData is ImageTextSnippetDataType20) {
                    // Position 0 opens the tab's first Type20 snippet, because buildTabVideoList
                    // drops every other kind.
                    openFullScreenPlayer(buildTabVideoList(tab), 0)
                    VideoV14EventsTracker.executeAsync(VideoV14EventsTrackerTrackPlayer1InfoPlayButtonTapClosure(getHeaderTrackingList(), getHeaderClevertapTrackingList()))
                    return
                }
            }
        }
    }

    /**
     * Builds the same items as buildTabVideoList, but from the season's snippets. index is a
     * position in this Type20-only list: the tap path counts it that way, while the play button
     * passes the season's activeEpisodeIndex, or 0 when that is unset.
     */
    fun openSeasonPlayer(season: TvShowDetailsBottomSheetSeason, index: Int) {
        val list = ArrayList<FullScreenVideoPlayer1Data>()
        season.snippets?.forEach { snippet ->
            (snippet.snippetData as? ImageTextSnippetDataType20)?.let { imageData ->
                list.add(FullScreenVideoPlayer1Data().apply {
                    parentData = imageData
                    setFrom(imageData.video)
                    originalAspectRatio = aspectRatio
                    this.isFullscreen = true
                    fullScreenVideoConfig?.autoplay = 1
                })
            }
        }
        openFullScreenPlayer(list, index)
    }

    override fun onSnippetTracked(type: ImageTextSnippetDataType20?) {
        VideoV14EventsTracker.executeAsync(VideoV14EventsTrackerTrackPlayer1VideoTileImpressionClosure("collection_page", type?.trackingDataList.orEmpty()))
    }

    public override fun onCleared() {
        // call is nullable, so the safe call skips cancel when there is no call, and the cancel
        // runs before the base class clears.
        repository.call?.cancel()
        super.onCleared()
    }
}
