/*
 * Runs the ordering kit's home page. It observes the repository's home data for as long as it
 * lives, turns each successful response into a flat list of row models, and answers the taps and
 * callbacks those rows send back. A response without a current cafe becomes a full-screen
 * no-cafeteria overlay. Otherwise each section is mapped by its type into counter cards, banners,
 * search, cafe, menu, header or separator rows, a closing separator is appended, and the list is
 * published through itemsLiveData. The shared items list and the loadingState and refreshing flags
 * decide whether a load shows a full-screen loader, an overlay over the list or only the swipe
 * spinner. Taps and ratings mostly become one-shot events for the page plus analytics events.
 */
package com.library.tonguestun.faworderingsdk.home

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.BannerLinkableType
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.globalsearch.api.models.GlobalSearchResponseContainer
import com.library.tonguestun.faworderingsdk.home.models.CafeChangePromptData
import com.library.tonguestun.faworderingsdk.home.models.RenteNixData
import com.library.tonguestun.faworderingsdk.home.models.HomeBanners
import com.library.tonguestun.faworderingsdk.home.models.HomeResponseContainer
import com.library.tonguestun.faworderingsdk.home.models.SectionHeaderData
import com.library.tonguestun.faworderingsdk.home.models.SnippetCafeData
import com.library.tonguestun.faworderingsdk.home.models.SnippetDividerData
import com.library.tonguestun.faworderingsdk.home.models.SnippetSearchData
import com.library.tonguestun.faworderingsdk.home.rv.search.SearchItemData
import com.library.tonguestun.faworderingsdk.home.rv.singletile.SingleTileData
import com.library.tonguestun.faworderingsdk.home.rv.tiles.tileitem.TileData
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingDialogType
import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingHelper
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingDialogModel
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingResultModel
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.overlay.RvOverlayData
import com.library.tonguestun.faworderingsdk.viewrender.nitrooverlay.NitroOverlayRvData
import com.library.tonguestun.faworderingsdk.viewrender.selectedcafesnippet.SelectedCafeSnippetData
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import com.library.tonguestun.faworderingsdk.viewrender.singletextleftright.SnippetLeftRightTextData
import com.zomato.commons.network.Resource
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.RailItemsData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.overlay.OverlayViewModel as BaseLifecycleViewModel
import fw.ordering.sdk.internal.home.EmptyCountersRefreshListener
import app.home.observers2.ClosedCounterCleanupTask as HomeRepository2
import fw.ordering.sdk.internal.home.NoCafeRefreshListener
import app.home.model.BannerItem
import app.home.rv.search.SearchItemPresenter as SearchItemViewRenderer
import app.home.tiles.tileitem.TileItemModel as TileItemViewRenderer
import app.location.storage.LocationStorage
import app.menu.delegate.menuitem.MenuItemDelegate as MenuItemViewRenderer
import app.orderrating.OrderRatingListener
import app.ui.snippet.textwithicon.ActionListener
import app.snippets.selectedcafe.SelectedCafeViewModel as SelectedCafeViewRenderer
import app.snippets.singletextleftright.SingleTextInteraction
import app.snippet.twotext.PaddingData as PaddingConfig
import app.snippet.twotext.MarginData
import f.b.analytics.FwAnalytics
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import app.utils.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import app.analytics5.SingleLiveEvent
import app.base.ui.android.images.EmptyStateImages
import app.snippet.style.SnippetStyle as NoContentViewData
import app.ui.kit.core.snippets.views.imagetext.vallavo.ItemInteractionListener
import app.ui.callbacks.RestaurantClickListener
import fw.platform.ui.kit.video.player.widget.controls.VideoControlsViewRenderer
import app.rv.holders.HorizontalListRenderer

/**
 * One object listens to every row renderer on the home list, so row taps, count changes, banner
 * snaps and rating results all end here.
 */
class HomeViewModel(repo: HomeRepository) : BaseLifecycleViewModel(), SearchItemViewRenderer.SearchItemListener,
    TileItemViewRenderer.TileItemListener, SwipeRefreshLayout.OnRefreshListener,
    SelectedCafeViewRenderer.SelectedCafeInteraction, SingleTextInteraction,
    ActionListener, MenuItemViewRenderer.ItemCountListener, RestaurantClickListener,
    OrderRatingListener, ItemInteractionListener, VideoControlsViewRenderer.BaseVideoInteractionListener,
    HorizontalListRenderer.SnapPositionListener {

    /**
     * While true, postCafeChangePrompt posts nothing; init resets it to false.
     */
    var cafeChangePromptShown: Boolean = false
    // Set while the cafe change prompt waits for the user's taps, so no other prompt covers it.
    var actionInProgress: Boolean = false
    /**
     * Checked by onItemsUpdated: the cafe change prompt is offered only while this is false; init
     * resets it.
     */
    var initialLoadDone: Boolean = false

    // Banner tiles are sized from the screen width in a 313 x 180 ratio against a 351 base width
    val bannerTileWidth: Int = ViewUtils.getDeviceWidth() * 313 / 351
    /**
     * With a 1080 px wide screen the width is 1080 * 313 / 351 = 963 and the height is 1080 * 180
     * / 351 = 553, since the multiplication runs first and integer division then drops the
     * remainder.
     */
    val bannerTileHeight: Int = ViewUtils.getDeviceWidth() * 180 / 351
    val repository: HomeRepository = repo
    /**
     * Banners of the last response that carried them, kept so trackBannerViews can map visible
     * rail positions back to banners.
     */
    var banners: List<BannerItem>? = null
    /**
     * Carries a counter id when a counter card or a food-counter banner is tapped.
     */
    val renteNixIdLiveData = SingleLiveEvent<String>()
    val externalUrlLiveData = SingleLiveEvent<String>()
    /**
     * Fired after every successful response, whether or not it has a current cafe.
     */
    val contentLoadedEvent = SingleLiveEvent<Void>()
    /**
     * True only from onRefresh until stopLoading. While it is true, LOADING shows neither the
     * full-screen loader nor the list overlay.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Overlay shown over the existing list when a reload starts while rows are present and no
     * pull-to-refresh runs.
     */
    val overlayData2 = SingleLiveEvent<RvOverlayData>()
    /**
     * Index of the selected-cafe row within the rows built from the last response. It is reset to
     * 0 before each rebuild.
     */
    var selectedCafeIndex = 0
    val contentUpdatedEvent = SingleLiveEvent<Void>()
    val clearSearchEvent = SingleLiveEvent<Void>()
    /**
     * This is the repository's own event object, so when onAction sets it, whoever observes the
     * repository's location event sees it.
     */
    val locationEvent: SingleLiveEvent<String> = repo.locationEvent
    var deepLinkLiveData = SingleLiveEvent<String>()
    var genericEvent = SingleLiveEvent<Void>()
    /**
     * Set to the repository's quantity map itself, so observers read every item's count, not only
     * the one that changed.
     */
    var quantityLiveData = MutableLiveData<HashMap<String, Int>>()
    /**
     * Also read back in onRatingSubmitted, which reuses its model for the overlay rating dialog.
     */
    val orderRatingDialogLiveData = SingleLiveEvent<FwOrderRatingDialogModel>()
    val overlayRatingDialogLiveData = SingleLiveEvent<FwOrderRatingDialogModel>()
    val ratingDismissEvent = SingleLiveEvent<Void>()
    val cafeChangePromptLiveData = SingleLiveEvent<CafeChangePromptData>()
    /**
     * Number of open counters with an id in the last response. It is reset to 0 at each LOADING
     * and reported by onAction.
     */
    var activeCounterCount: Int = 0
    /**
     * Banner count of the last response, reported with each banner click; it is reset to 0 at each
     * LOADING.
     */
    var activeBannerCount: Int = 0
    /**
     * Backing list for the home rows and the object set on itemsLiveData, so clearing it also
     * empties what that live data holds. Each success appends to it, which is why the fetch paths
     * clear it first.
     */
    val items: ArrayList<UniversalRvData> = arrayListOf()
    val itemsLiveData = MutableLiveData<ArrayList<UniversalRvData>>()
    /**
     * Set by onRefresh. stopLoading clears it and fires refreshEndEvent once.
     */
    var refreshing: Boolean = false
    /**
     * Shared by every banner rail built from responses, so rails built on later refreshes can
     * reuse each other's views.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()
    val refreshEndEvent = SingleLiveEvent<Boolean>()

    /**
     * Created on first use, which only the rating submit path reaches.
     */
    val orderRatingHelper: OrderRatingHelper by lazy(HomeViewModelOrderRatingHelperClosure2)

    /**
     * Runs on each change of the repository's home data. It is registered with observeForever in
     * init and removed in onCleared.
     */
    val repoObserver = Observer<Resource<HomeResponseContainer>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Ends any pull-to-refresh and clears loadingState before the list is touched.
                stopLoading()
                val res = resource.data
                val currentCafe = res?.attributes?.currentCafe
                // Without a current cafe no rows are built. The page gets a no-cafeteria overlay
                // whose refresh goes through NoCafeRefreshListener, and items stays as it was.
                if (currentCafe == null) {
                    val overlayData = NitroOverlayData().apply {
                        sizeType = 1
                        ncvRefreshClickListener = NoCafeRefreshListener(this@HomeViewModel)
                        overlayType = 1
                        ncvType = 2
                        noContentViewData = NoContentViewData(-1).apply {
                            icon = R.drawable.ic_no_cafe
                            title = ResourceUtils.getString(R.string.msg_no_cafeteria_available)
                            subtitle = ResourceUtils.getString(R.string.error_info_no_cafeteria_available)
                            footer = ResourceUtils.getString(R.string.change_location)
                        }
                    }
                    this@HomeViewModel.overlayData.value = overlayData
                    val fwanalytics = FwAnalytics
                    // A missing coordinate is reported as 0.0, so the event is still sent.
                    val latitude = PrivoLiaSDK.communicator.getLatitude2() ?: 0.0
                    val longitude = PrivoLiaSDK.communicator.getLongitude2() ?: 0.0
                    fwanalytics.createEvent(
                        FwEventName.NO_CAFETERIA_AVAILABLE_PAGE_OPEN,
                        sendToFirebase = true
                    ).track(
                        fwanalytics.createLocationProperties(latitude, longitude)
                    )
                } else {
                    // Reset before the rebuild; it stays 0 if the response has no cafe row.
                    selectedCafeIndex = 0
                    val list = arrayListOf<UniversalRvData>()
                    // Sections are mapped in response order. A section whose data matches none of
                    // the types below adds no row.
                    res.attributes?.data?.forEach {
                        val item = it.data
                        when (item) {
                            is RenteNixData -> {
                                val foodCounters = item.foodCounters?.data
                                // Only an empty counter list, not a missing one, becomes a single
                                // in-list overlay with a refresh listener. A missing list takes
                                // the other branch, adds no cards and sets activeCounterCount to
                                // 0.
                                if (foodCounters != null && foodCounters.size == 0) {
                                    val overlayData = NitroOverlayRvData().apply {
                                        sizeType = 2
                                        ncvRefreshClickListener = EmptyCountersRefreshListener(this@HomeViewModel)
                                        overlayType = 1
                                        ncvType = 2
                                        noContentViewData =
                                            NoContentViewData(-1).apply {
                                                icon = EmptyStateImages.noResults
                                                subtitle = ResourceUtils.getString(R.string.welcome_to_digital_cafe)
                                            }
                                    }
                                    list.add(overlayData)
                                } else {
                                    // Inside apply, this string list collects the ids of counters
                                    // that are open now, while every counter, open or not, still
                                    // gets a card in the outer list.
                                    arrayListOf<String>().apply {
                                        item.foodCounters?.data?.forEach {
                                            // Only an explicit openNow of true is counted: a
                                            // counter without openNow is shown as open below but
                                            // is left out of this list.
                                            if (it.attributes?.openNow == true) {
                                                it.id?.let {
                                                    add(it)
                                                }
                                            }
                                            val list2: ArrayList<VerticalSubtitleListingData> = arrayListOf()
                                            val list3: ArrayList<TextData> =
                                                arrayListOf()
                                            val list4: ArrayList<RatingSnippetItemData> =
                                                arrayListOf()
                                            // When present, the serving status is the only text of
                                            // the card's subtitle listing.
                                            if (it.attributes?.counterServingStatus != null) {
                                                list3.add(
                                                    it.attributes!!.counterServingStatus!!
                                                )
                                            }
                                            // The listing is added even when there is no serving
                                            // status, so each card has exactly one subtitle group.
                                            list2.add(VerticalSubtitleListingData(list3))


                                            // A rating takes precedence over counterTag: a counter
                                            // with both shows only the star rating.
                                            if (it.attributes?.rating != null) {
                                                list4.add(RatingSnippetItemData(RATING_SNIPPET_ITEM_TYPE.stars.name, it.attributes!!.rating))
                                            } else if (it.attributes?.counterTag != null) {
                                                list4.add(RatingSnippetItemData(RATING_SNIPPET_ITEM_TYPE.tag.name, it.attributes!!.counterTag))
                                            }
                                            // The counter id is the action data that
                                            // onRestaurantClick later reads back as a String.
                                            val actionItemData = ActionItemData(
                                                "", it.id
                                            )
                                            // The card's closed flag is !openNow, with a missing
                                            // value taken as open: openNow false gives a closed
                                            // card, while null or true gives an open one.
                                            val openNow = it.attributes?.openNow ?: true
                                            val itemData = V2RestaurantCardDataType1(
                                                !openNow,
                                                TextData(it.attributes?.name),
                                                TextData(it.attributes?.vendorName),
                                                ImageData(it.attributes?.image ?: ""),
                                                list2,
                                                null,
                                                imageTopTagText = it.attributes?.imageTag,
                                                clickAction = actionItemData,
                                                spanLayoutConfig = null,
                                                topTags = it.attributes?.topTags,
                                                bottomTags = it.attributes?.bottomTags,
                                                infoTitle = null,
                                                ratingSnippetItemData = list4,
                                                isAd = false,
                                                rating = RatingData(),
                                                rightBottomFeatureImage = null,
                                                rightToggleButton = null
                                            )
                                            list.add(itemData)
                                        }

                                        // Example: three counters with ids whose openNow is true,
                                        // false and null give three cards and a count of 1.
                                        activeCounterCount = size

                                        // Started only when items is empty, as after a fetch that
                                        // cleared it. It runs on a new thread and is handed the
                                        // open-counter id list built by this apply block.
                                        if (items.size <= 0) Thread(
                                            HomeRepository2(this)
                                        ).start()
                                    }
                                }
                            }
                            is SnippetSearchData -> {
                                list.add(SearchItemData())
                            }
                            is HomeBanners -> {
                                // A missing banner list counts as 0.
                                activeBannerCount = item.data?.size ?: 0
                                //stores data in local variable so that we can pass index to track banner views after they are seen
                                banners = item.data
                                // A single banner becomes a full tile instead of a one-item
                                // horizontal rail. Its sequence is set to 1 so click tracking
                                // reports position 1.
                                if (item.data?.size == 1) {
                                    item.data?.getOrNull(0)?.sequence = 1
                                    val banner: BannerItem = item.data!![0]
                                    list.add(
                                        SingleTileData(
                                            banner.attributes?.url ?: "",
                                            banner
                                        )
                                    )
                                } else {
                                    val list2: ArrayList<TileData> =
                                        arrayListOf()
                                    // Sequences run 1, 2, 3 by list position, matching the 1-based
                                    // positions that trackBannerViews reports.
                                    item.data?.forEachIndexed { index, it ->
                                        it.sequence = index + 1
                                        list2.add(
                                            TileData(
                                                it.attributes?.url ?: "",
                                                it,
                                                bannerTileWidth,
                                                bannerTileHeight
                                            )
                                        )
                                    }
                                    // A null or empty banner list adds no rail. A rail that is
                                    // added shares recycledViewPool.
                                    if (!CollectionUtils.isNullOrEmpty(list2)) {
                                        list.add(
                                            HorizontalRvData(
                                                list2
                                            ).apply { pool = recycledViewPool }
                                        )
                                    }
                                }
                            }
                            is SnippetCafeData -> {
                                val icon = item.leftIcon
                                // The response's left icon object has its color overwritten in
                                // place with blue 500.
                                icon?.color = ColorData("blue", "500")
                                val title = ZTextData.create(
                                    24,
                                    text = item.text,
                                    colorRes = R.color.sushi_grey_900
                                )
                                val chevron_icon = ZTextData.create(
                                    23,
                                    colorRes = R.color.sushi_grey_900,
                                    iconFont = ResourceUtils.getString(R.string.icon_font_chevron_right)
                                )
                                val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                val paddings = PaddingConfig(padding, padding, padding, padding)
                                val backgroundColor = ColorData("white", "050")
                                val strokeColor = ColorData("grey", "700")
                                val cornerRadius = ResourceUtils.getDimension(R.dimen.corner_radius_base)
                                val strokeRadius = ResourceUtils.getDimension(R.dimen.half_dp)


                                val itemData =
                                    SelectedCafeSnippetData(
                                        leftIcon = icon,
                                        title = title,
                                        rightText = chevron_icon,
                                        padding = paddings, bgColor = backgroundColor,
                                        bgCornerRadius = cornerRadius, bgStrokeColor = strokeColor
                                        , bgStrokeWidth = strokeRadius
                                    )
                                list.add(itemData)
                                // Records where this row sits in the list being built; with
                                // several cafe rows, the last one wins.
                                selectedCafeIndex = list.lastIndex
                            }
                            is SnippetDividerData -> {
                                val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                val paddings = MarginData(padding, padding)
                                val itemData = ViewSeperatorData(marginData = paddings)
                                list.add(itemData)
                            }
                            is GlobalSearchResponseContainer -> {
                                // The search section is stored on the repository as well as turned
                                // into rows.
                                repository.lastSearchResponse = item
                                item.foodItems?.data?.forEach {
                                    val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                    // Each food item becomes a menu row whose quantity comes from
                                    // repository.quantityMap by item id, or 0 when the map has no
                                    // entry.
                                    val itemData = MenuItemData(
                                        it.attributes?.name.orEmpty(),
                                        it.id.orEmpty(),
                                        it.attributes?.renteNixId.orEmpty(),
                                        it.attributes?.price ?: 0.0,
                                        it.attributes?.shouldApplyTax ?: false,
                                        it.attributes?.isVeg ?: false,
                                        it.attributes?.vegTypeStatus ?: 0,
                                        it.attributes?.vegTagImage,
                                        "",
                                        null,
                                        quantity = repository.quantityMap[it.id ?: ""] ?: 0,
                                        vendorName = ResourceUtils.getFormattedString(
                                            R.string.item_vendor_name,
                                            it.attributes?.vendorName
                                        ),
                                        padding = PaddingConfig(
                                            padding,
                                            padding,
                                            padding,
                                            padding
                                        ),
                                        itemTags = it.attributes?.itemTags
                                    )
                                    list.add(itemData)
                                }
                            }
                            is SectionHeaderData -> {
                                // The heading title is upper-cased. The right text is red with a
                                // small triangle icon and takes a 0.2 weight of the row.
                                val title = ZTextData.create(
                                    23,
                                    text = item.title?.toUpperCase(),
                                    colorRes = R.color.sushi_black
                                )
                                val rightText = ZTextData.create(
                                    23,
                                    text = item.rightText,
                                    colorRes = R.color.sushi_red_500,
                                    iconFont = ResourceUtils.getString(R.string.icon_font_left_triangle_small)
                                )
                                list.add(
                                    SnippetLeftRightTextData(
                                        title,
                                        rightText = rightText,
                                        rightTextWeight = 0.2f,
                                        snippetType = "Section Heading"
                                    )
                                )
                            }
                            is VallaVoSnippetDataType1 -> {
                                // Rails of this type arrive ready-made in the response and are
                                // added unchanged.
                                list.add(item)
                            }
                        }
                    }
                    // Each list built in this branch ends with a white separator whose height is
                    // the size_60 dimension.
                    val itemData = ViewSeperatorData(
                        separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_60),
                        separatorBackground = ResourceUtils.getDrawable(R.color.sushi_white)
                    )
                    list.add(itemData)

                    // Appended, not replaced. The fetch paths clear items first, so after a fetch
                    // this holds only the new rows.
                    items.addAll(list)
                    // The current cafe is saved as the location, and onAction later reads its
                    // building id back from storage.
                    LocationStorage().saveLocation(currentCafe)
                    itemsLiveData.value = items
                    showContent()
                }
                // Both events fire after any success, the no-cafe case included.
                contentUpdatedEvent.value = null
                contentLoadedEvent.value = null
            }
            Resource.Status.ERROR -> {
                stopLoading()
                // A failed first load shows the error state. When rows are already shown they
                // stay, and the page is only told the content was updated.
                if (items.size <= 0) {
                    showError()
                } else {
                    contentUpdatedEvent.value = null
                }
            }
            Resource.Status.LOADING -> {
                // The full-screen loader is only used when nothing is shown yet and no pull-to-refresh is running
                if (items.size <= 0 && loadingState.value != true) {
                    showLoading()
                } else if (loadingState.value != true) {
                    // When a reload starts with rows present, an overlay is shown over the list
                    // instead. During a pull-to-refresh neither the loader nor the overlay is
                    // shown.
                    overlayData2.value = RvOverlayData().apply {
                        overlayType = 2
                    }
                }
                // Counts are zeroed while loading, and the next success sets them again.
                activeCounterCount = 0
                activeBannerCount = 0
            }
        }
    }

    init {
        // Starts with loadingState false. refreshing is false at this point, so no refresh-end
        // event fires.
        stopLoading()
        cafeChangePromptShown = false
        initialLoadDone = false
        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it. If the live data already holds a value, the observer runs for it.
        repository.homeLiveData.observeForever(repoObserver)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
    }

    override fun onVideoCompleted() {
    }

    override fun onVideoClicked(videoData: Any?) {
    }

    override fun videoPlaybackEnded(): Boolean {
        return false
    }

    override fun trackVideoLag(data: BaseVideoData, i: Long, resolution: String) {
    }

    override fun onTrackEvent(eventName: Any?, event: String?, callback: Any?) {
    }

    override fun trackError(data: BaseVideoData) {
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        time: Long,
        isLive: Boolean,
        mediaType: Boolean
    ) {

    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        time: Long,
        isLive: Boolean,
        mediaType: Boolean
    ) {

    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        soundStatus: Boolean,
        time: Long
    ) {

    }

    /**
     * Ends a pull-to-refresh at most once, because refreshEndEvent is posted only while refreshing
     * is set. loadingState is set with setValue, which must run on the main thread.
     */
    fun stopLoading() {
        if (refreshing) {
            refreshEndEvent.postValue(null)

            refreshing = false
        }
        loadingState.value = false
    }

    /**
     * Reads the repository's last status, so a fetch started elsewhere also counts as loading.
     */
    fun isLoading(): Boolean {
        return repository.homeLiveData.value?.status == Resource.Status.LOADING
    }

    /**
     * Ignored while a load is running. Otherwise the list is emptied and the repository fetches
     * from page 1, so the coming LOADING shows the full-screen loader (unless a pull-to-refresh
     * runs) and the coming SUCCESS starts a fresh list.
     */
    fun fetchHome() {
        if (isLoading()) return
        items.clear()
        repository.pageNumber = 1
        repository.fetchHomeData()
    }

    /** The selected cafe was tapped: the page asks for a cafe change, as its change-location button does. */
    override fun onCafeTapped() {
        genericEvent.value = null
    }

    override fun onCafeDismissed() {}

    // The section headings' texts have no action on the home page.
    override fun onTextClicked(data: Any?) {}

    /**
     * Sends the text-with-icon action to onAction with no source or extra.
     */
    override fun onActionClicked(data: Any?) = onAction(data, null, null)

    /** Reloads the home page from its first page (after a profile change or a reset of the kit). */
    fun refreshHome() {
        fetchHome()
    }

    /** Empties the home list, as the cart was cleared for another cafeteria. */
    fun clearAll() {
        // The same list object is set again so observers are notified that it is now empty.
        items.clear()
        itemsLiveData.value = items
    }

    /** A cart count changed elsewhere: the item's quantity is stored and the list's quantities redrawn. */
    fun handleMenuItemQuantityChange(itemId: String, quantity: Int) {
        // The map is the count store that newly built menu rows read their quantity from.
        repository.quantityMap[itemId] = quantity
        quantityLiveData.value = repository.quantityMap
    }

    /** An order waits for its rating: the rating dialog is shown with it. */
    fun handleOrderRatingChange(model: FwOrderRatingDialogModel) {
        orderRatingDialogLiveData.value = model
    }

    /**
     * Behaves like fetchHome, which also ignores the retry while a load is running.
     */
    override fun onRetryClicked() {
        if (isLoading()) return
        items.clear()
        fetchHome()
    }

    override fun onCleared() {
        // observeForever observers are not removed automatically. Without this call, the
        // repository's live data would keep the observer, and with it this view model, after
        // clearing.
        repository.homeLiveData.removeObserver(repoObserver)
        repository.callback = null
        repository.isCleared = true
        super.onCleared()
    }

    override fun onItemCountChanged(id: String, renteNixId: String, quantity: Int, vendorCount: Int, price: Double, data: MenuItemData) {
        if (id == null || renteNixId == null) return
        // The quantity change is handed to the repository with the item id, renteNixId and vendor
        // count.
        repository.addItem(quantity, id, renteNixId, vendorCount)

    }

    /**
     * Needed because this view model takes a repository argument. create returns a HomeViewModel
     * built around the given repository.
     */
    class HomeViewModelFactory(val repo: HomeRepository) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeViewModel(repo) as T
        }

    }

    /**
     * Counter cards carry their counter id as action data; a card with no action data does
     * nothing.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, quantityData: ActionItemData?) {
        val actionData = data?.clickAction?.actionData
        if (actionData != null) {
            val counterId = actionData as String
            val event = FwAnalyticsEvent.builder()
            event.eventName = FwEventName.COUNTER_CARD_TAPPED.eventName
            event.sendToFirebase = true
            event.sendToCleverTap = false
            // The counter id is sent as the combo id, with the name and display sequence sent
            // empty.
            event.track(
                listOf(
                    FwEventProperty.create(FwEventProperties.COMBO_ID, counterId),
                    FwEventProperty.create(FwEventProperties.COMBO_NAME, ""),
                    FwEventProperty.create(FwEventProperties.COMBO_DISPLAY_SEQUENCE, "")
                )
            )
            renteNixIdLiveData.value = counterId
        }

    }

    /**
     * Tapping the search bar fires clearSearchEvent for the page.
     */
    override fun onSearchBarClicked() {
        clearSearchEvent.value = null
    }

    override fun onDialogDismissed() {
        ratingDismissEvent.value = null
    }

    /**
     * Example: a rating of 4 from any dialog is submitted and the dialog dismissed. A 2 from the
     * overlay dialog is not submitted but reposted with initRating 2 on
     * overlayRatingDialogLiveData. A 2 from the full-page dialog dismisses it and is submitted.
     */
    override fun onRatingSubmitted(type: OrderRatingDialogType, model: FwOrderRatingResultModel) {
        val analytics = FwAnalytics
        when {
            model.rating > 3 -> {
                orderRatingHelper.onRatingSubmitted(type, model)
                ratingDismissEvent.value = null
            }
            type.type == OrderRatingDialogType.OVERLAY_RATING_DIALOG.type -> {
                // Reuses the model last set on orderRatingDialogLiveData, so the next dialog opens
                // with the chosen rating preset.
                val dialogModel = orderRatingDialogLiveData.value
                dialogModel?.initRating = model.rating
                overlayRatingDialogLiveData.value = dialogModel
            }
            else -> {
                ratingDismissEvent.value = null
                orderRatingHelper.onRatingSubmitted(type, model)
            }
        }

        // Analytics follow the dialog type, not the rating. An overlay tap sends a popup-click
        // event with the rating. A full-page result sends the rating with the result's keys and
        // its transformed values, each joined with commas.
        if (type.type == OrderRatingDialogType.OVERLAY_RATING_DIALOG.type) {
            val event = FwAnalyticsEvent.builder()
            event.eventName = FwEventName.RATE_EXPERIENCE_POPUP_BUTTON_CLICK.eventName
            event.sendToFirebase = true
            event.sendToCleverTap = false
            event.track(
                listOf(
                    FwEventProperty.create(FwEventProperties.ORDER_ID, model.orderId),
                    FwEventProperty.create(FwEventProperties.MULTIPLE_COUNTER, ""),
                    FwEventProperty.create(FwEventProperties.RATING, model.rating.toString())
                )
            )
        } else if (type.type == OrderRatingDialogType.FULL_PAGE_RATING_DIALOG.type) {
            analytics.trackRateExperience(
                model.orderId,
                "",
                model.rating.toString(),
                model.result?.keys?.joinToString() ?: "",
                model.result?.values?.joinToString(transform = HomeViewModelOnOrderRatedClosure2) ?: "",
                model.comment ?: ""
            )
        } else if (type.type == OrderRatingDialogType.FULL_PAGE_RATING_DIALOG.type) {
            analytics.trackRateExperience(
                model.orderId,
                "",
                model.rating.toString(),
                model.result?.keys?.joinToString() ?: "",
                model.result?.values?.joinToString(transform = HomeViewModelOnOrderRatedClosure3) ?: "",
                model.comment ?: ""
            )
        }


    }

    /**
     * Only deeplink actions are followed; a rail item with another action type, or none, is
     * ignored.
     */
    override fun onItemClicked(data: RailItemsData?) {
        (data?.clickAction?.actionData as? DeeplinkActionData)?.let {
            deepLinkLiveData.value = it.url
        }
    }

    /**
     * refreshing and loadingState are set before fetchHome, so the coming LOADING keeps both the
     * full-screen loader and the list overlay hidden, and stopLoading on the result ends the
     * spinner.
     */
    override fun onRefresh() {
        if (isLoading()) return
        refreshing = true
        items.clear()
        loadingState.value = true
        fetchHome()
    }

    /**
     * Posts the prompt data of the latest home response while cafeChangePromptShown is false;
     * nothing is posted when that response has no prompt data. postValue lets callers run off the
     * main thread.
     */
    fun postCafeChangePrompt() {
        if (!cafeChangePromptShown) {
            repository.homeLiveData.value?.data?.attributes?.cafeChangePromptData?.let {
                cafeChangePromptLiveData.postValue(it)
            }
        }
    }

    override fun onSnapPositionChanged(start: Int, end: Int) {
        // Positions are shifted by one and ordered so that the start never exceeds the end
        val startPosition = start + 1
        val endPosition = end + 1
        // Example: start 2 and end 0 give positions 3 and 1, so startIndex is 1 and endIndex is 3.
        // Start 0 and end 2 give the same pair.
        val endIndex = startPosition.takeIf { startPosition > endPosition } ?: endPosition
        val startIndex = endPosition.takeIf { startPosition > endPosition } ?: startPosition

        trackBannerViews(startIndex, endIndex)
    }

    /**
     * startIndex is inclusive and endIndex exclusive over banners. A negative start, or an end
     * past the list size, reports nothing; with no banners, any positive end returns here.
     */
    fun trackBannerViews(startIndex: Int, endIndex: Int) {
        if (startIndex < 0 || endIndex > (banners?.size ?: 0)) {
            return
        }

        // Each banner is reported with its 1-based position in the full list, so index 0 of
        // subList(1, 3) is reported as position 2.
        banners?.subList(startIndex, endIndex)?.forEachIndexed { index, item ->
            val analyticsTrack = FwAnalytics
            analyticsTrack.createEvent(
                FwEventName.BANNER_VIEW,
                sendToFirebase = true
            ).track(
                analyticsTrack.createBannerProperties(
                    item.id ?: "", (index + startIndex + 1).toString(), item.type ?: "",
                    (banners?.size ?: 0).toString()
                )
            )
        }
    }

    /**
     * Fires the repository's location event, then reports the view-all click with the saved
     * cafeteria's building id (empty when none) and the active counter count.
     */
    override fun onAction(item: Any?, actionSource: String?, extra: Any?) {
        locationEvent.value = null

        val cafeteriaId = LocationStorage().loadSavedLocation().building?.id ?: ""
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.QUICK_ORDER_VIEW_ALL_BUTTON_CLICK.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = false
        event.track(
            listOf(
                FwEventProperty.commonProperty(),
                FwEventProperty.create(FwEventProperties.CAFETERIA_ID, cafeteriaId),
                FwEventProperty.create(
                    FwEventProperties.NUMBER_OF_ACTIVE_COUNTERS,
                    activeCounterCount.toString()
                ),
                FwEventProperty.create(FwEventProperties.NUMBER_OF_LIVE_COUNTERS, ""),
                FwEventProperty.create(FwEventProperties.NUMBER_OF_ITEMS_IN_QUICK_ORDER, "")
            )
        )
    }

    /**
     * Only banners are handled, and the first matching rule wins. A food-counter link with a
     * non-empty id opens that counter, a deeplink type opens its deeplink URL, and otherwise a
     * non-empty external URL is opened. Link types match case-insensitively, and a food-counter
     * banner without an id falls through to the external URL check.
     */
    override fun onItemClick(data: Any?) {
        if (data is BannerItem) {
            when {
                data.attributes?.linkableType.equals(
                    BannerLinkableType.TYPE_FOOD_COUNTER.value,
                    true
                ) && !TextUtils.isEmpty(
                    data.attributes?.linkableId
                ) -> {
                    renteNixIdLiveData.value = data.attributes?.linkableId
                }
                data.attributes?.linkableType.equals(
                    BannerLinkableType.TYPE_DEEPLINK.value,
                    true
                ) -> {
                    deepLinkLiveData.value = data.attributes?.deepLinkUrl
                }
                !TextUtils.isEmpty(
                    data.attributes?.externalUrl
                ) -> {
                    externalUrlLiveData.value = data.attributes?.externalUrl
                }

            }
            // The click is reported for every banner, whether or not a rule matched, with the
            // 1-based sequence set when the rows were built.
            val analyticsTrack = FwAnalytics
            analyticsTrack.createEvent(
                FwEventName.BANNER_CLICK,
                sendToFirebase = true
            ).track(
                analyticsTrack.createBannerProperties(
                    data.id ?: "", data.sequence.toString(), data.attributes?.linkableType ?: "",
                    activeBannerCount.toString()
                )
            )

        }
    }

    /**
     * The list now shows the latest items: until the first load is done (the cafe prompt
     * dismissed), the cafe change prompt is offered for it.
     */
    fun onItemsUpdated() {
        if (!initialLoadDone) {
            postCafeChangePrompt()
        }
    }

    /**
     * Rows startIndex until endIndex (exclusive) of the banner rail are shown afresh, as after a
     * new page: their banners are reported as viewed.
     */
    fun refreshItemRange(startIndex: Int, endIndex: Int) {
        trackBannerViews(startIndex, endIndex)
    }
}
