package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics5.ConsumableEvent
import app.commons.ui.android.video.player.listeners.FullScreenVideoListener
import app.config.token.NetworkUtils
import app.restaurant.merchantpost.RestaurantController
import app.search.autosuggest.mapping.SnippetRvCurator
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.network.ResMenuDataFetcherImpl
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import app.video.controls.ui.VideoPlaybackListener
import restaurant.photo.carousel.CarouselData2
import restaurant.photo.carousel.CarouselMediaItem

/**
 * The restaurant menu page's view model (ResMenuCartActivity). It owns the page's shared model
 * (the master API call that the info, menu and review tabs share) and maps its answer to what the
 * page shows: the tabs, the top snippets, the navigation buttons, the restaurant's metadata, the
 * header carousel and the full-screen loader. Snippet clicks go to the screen's snippet interaction
 * provider; the clicks that the page itself handles (ratings, trailing blocks, full-screen video)
 * go to [interaction].
 */
class ResMenuViewModelImpl(
    private val initModel: ResMenuInitModel,
    private val snippetInteractionProvider: SnippetInteractionProvider,
    private val interaction: Interaction?
) : ViewModel(), ResMenuViewModel, BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * What the page does for the view model: show a rating's details, act on a tapped block and
     * play a video full screen.
     */
    interface Interaction : FullScreenVideoListener {
        fun onRatingViewClicked2(clickAction: ActionItemData)
        fun onTrailingBlockClicked2(data: ActionItemData)
    }

    class Factory(
        private val initModel: ResMenuInitModel,
        private val snippetInteractionProvider: SnippetInteractionProvider,
        private val interaction: Interaction?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ResMenuViewModelImpl(initModel, snippetInteractionProvider, interaction) as T
    }

    private val sharedModel = MenuResSharedModelImpl(initModel, ResMenuDataFetcherImpl(), viewModelScope)
    private val masterData: LiveData<Resource<MasterApiResponseData?>> = sharedModel.masterDataLiveData

    override val repo: RestaurantController
        get() = sharedModel

    override val tabsLD: LiveData<TabsMetadata> =
        Transformations.map(masterData) { TabsMetadataMapper.apply(it) }

    override val topSnippetsLD: LiveData<List<UniversalRvData>> =
        Transformations.map(masterData) { resource ->
            if (resource?.status == Resource.Status.SUCCESS) {
                SnippetRvCurator.curateSnippets(resource.data?.topSnippets)
            } else {
                emptyList()
            }
        }

    override var selectedTabId: String? = null

    override val resMetaData: LiveData<RestaurantMetaData?> =
        Transformations.map(masterData) { RestaurantMetaMapper.apply(it) }

    override val headerData: LiveData<CarouselData2> =
        Transformations.map(masterData) { toCarousel(it?.data) }

    override val showFullLoader: LiveData<Boolean> =
        Transformations.map(masterData) { LoadingStatusMapper.apply(it) }

    override val navigationActions: LiveData<NavigationActions> =
        Transformations.map(masterData) { NavigationActionsMapper.apply(it) }

    override val currentPhotoChanged = MutableLiveData<Int>()

    override val openIndividualPhotoEvent = MutableLiveData<ConsumableEvent<Bundle>>()

    init {
        // The first load sends the query params that the page was opened with.
        refresh(initModel.queryParams)
    }

    /**
     * Loads the page's master data again; the post body params come as a query string
     * ("a=1&b=2"), as a refresh action carries them.
     */
    override fun refresh(postBodyParams: String?) {
        sharedModel.handleResponse(NetworkUtils.parseQueryString(postBodyParams), null)
    }

    /** The header carousel: the master data's photos and videos, under the restaurant's name. */
    private fun toCarousel(data: MasterApiResponseData?): CarouselData2 {
        val mediaItems = ArrayList<CarouselMediaItem>()
        data?.mediaCarouselData?.items?.forEach { entity ->
            val type = entity?.type ?: return@forEach
            when (type) {
                "clickable_photo", "FAKE_REVIEW_BANNER" ->
                    mediaItems.add(CarouselMediaItem(type, null, entity.data as? ZPhotoDetails))
                "media" -> mediaItems.add(CarouselMediaItem(type, entity.data as? NetworkVideoData, null))
            }
        }
        return CarouselData2(
            id = initModel.resId,
            title = data?.resMetadata?.name ?: "",
            count = mediaItems.size,
            ctaLink = data?.mediaCarouselData?.photoCategory ?: "all",
            carouselItemList = mediaItems,
            redirectActionUrl = "restaurant_page",
            shouldShowPageIndicator = mediaItems.size > 1
        )
    }

    // Carousel

    override fun onPhotoClicked(data: Bundle) {
        openIndividualPhotoEvent.value = ConsumableEvent(data)
    }

    override fun onSeeAllPhotos() {
        openIndividualPhotoEvent.value = ConsumableEvent(Bundle().apply { putInt("res_id", initModel.resId) })
    }

    override fun onCurrentItemChanged(position: Int) {
        currentPhotoChanged.value = position
    }

    override fun getCarouselVideoInteraction(): VideoPlaybackListener = this

    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        interaction?.onFullScreenClicked3(baseVideoData, playbackInfo)
    }

    /** A type-11 snippet's tap, handled as the snippet interaction handles it. */
    override fun onImageTextType11Click(data: ImageTextSnippetDataType11?) {
        onImageTextSnippetType11Click(data)
    }

    // The page's own clicks

    override fun onRatingViewClicked(actionItem: ActionItemData?) {
        actionItem?.let { interaction?.onRatingViewClicked2(it) }
    }

    override fun onTrailingBlockClicked(actionItem: ActionItemData) {
        interaction?.onTrailingBlockClicked2(actionItem)
    }

    override fun onBottomContainerClicked(actionItem: ActionItemData) {
        interaction?.onTrailingBlockClicked2(actionItem)
    }
}
