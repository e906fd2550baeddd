package com.application.zomato.newRestaurant.domain.presenters

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import android.content.Intent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.collection.callback.ReviewView
import app.caption.model.HeaderItemData
import app.host.calls.RestaurantDetailView
import app.restaurant.actioncards.AdditionalActionCard
import app.restaurant.detail.AdsSnippetViewHolder
import app.restaurant.detail.ChefActionListener
import app.restaurant.detail.ReviewLikeViewModel
import app.restaurant.viewholders.RestaurantRatingViewHolder
import app.restaurant.viewholders.ReviewPhotoUploadViewHolder
import app.ui.itemclick.ItemBindingModel
import app.ui.text.item.TextItemViewHolder
import com.application.zomato.data.ZAdsObject
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.library.zomato.ordering.data.CallUserActionData
import com.library.zomato.ordering.data.UserActionButton
import com.application.zomato.newRestaurant.models.ResEvdaVanVideoData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.android.book.models.BookingDetails
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import restaurant.corefeatures.CoreFeatureViewHolder
import android.os.Bundle
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import app.host.callbacks.RestaurantInteractor
import app.host.callbacks.RestaurantScreenCallbacks
import app.restaurant.detail.RestaurantShopfrontViewModel
import app.restaurant.merchantpost.RestaurantPagePresenter
import app.restaurant.navigation.PhotoUploadTask
import app.restaurant.navigation.TrackEventTask
import app.restaurant.view.RestaurantActionsView
import app.restaurant.view.RestaurantPageView
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.zdatakit.userModals.UserCompact
import androidx.fragment.app.FragmentActivity
import app.common.ActivityUtils
import app.core.state.AppBridgeHolder
import com.library.zomato.ordering.home.repo.SnippetInteractionProviderOnFullScreenClickedClosure
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import f.b.b.a.tracking.TrackingHolder
import com.zomato.commons.ZLatLng
import app.eventbus.UploadActionHelper
import com.application.zomato.app.ZomatoApp
import com.application.zomato.data.UploadObjectWrapper
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.restaurant.ui.callbacks.UserActionListener
import app.restaurant.config.SnippetConfig
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType4ExtraData
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuType

/**
 * The one object the restaurant page hands to all its renderers and view holders: it reads the
 * page state from the host (restaurant fragment, menu-cart activity or OBP fragment) and routes the
 * item callbacks to the host's screen actions. With no host attached every call does nothing.
 */
class RestaurantAdapterInteractionImpl(private val listener: RestaurantInteractor?) : RestaurantScreenCallbacks,
    UserActionListener {

    /** The screen actions of the host; null once the host is gone. */
    internal val view: RestaurantActionsView?
        get() = listener?.getStateData()

    /** The page's view state, which reports upload progress back to the page. */
    val restaurantHolder: RestaurantShopfrontViewModel?
        get() = listener?.getViewState()

    /** The page's own views (alerts, videos, web pages); null once the host is gone. */
    val navigator: RestaurantPageView?
        get() = listener?.getPageData()

    /** The restaurant page data (metadata holder, sections, query params). */
    val resData: RestaurantPagePresenter?
        get() = listener?.getDetailsData()

    /** The shown restaurant's id (the host page's own; the menu-cart page's page data holds none), 0 while the host has none. */
    val resId: Int
        get() = listener?.getResultCount() ?: 0

    /** The search that led to this page, as the page's query params carry it. */
    val previousSearchId: String?
        get() = resData?.buildQueryParams()?.get(KEY_PREVIOUS_SEARCH_ID)

    /** The menu arrived after the menu tab was asked for: open it now. */
    fun onMenuLoaded() {
        view?.openMenu(Bundle().apply { putInt("res_id", resId) })
    }

    fun openPhotoUpload() {
        PhotoUploadTask(this).run()
    }

    /** An order row was tapped: the restaurant's ordering flow, with [extras] and the pickup mode. */
    fun openOrderSheet(isPickupMode: Boolean, extras: Bundle?) {
        val bundle = Bundle().apply {
            extras?.let { putAll(it) }
            putInt("res_id", resId)
            putBoolean("is_pickup_mode", isPickupMode)
        }
        view?.openOrderFlow(bundle, resId)
    }

    /** A table booking row was tapped: the dine-in checkout cart of this restaurant. */
    fun openDineInCheckoutPageThroughAction() {
        val activity = hostActivity ?: return
        val intent = Intent(activity, DineCheckoutCartActivity::class.java)
        intent.putExtra("init_model", DineCheckoutCartInitModel(mapOf("res_id" to resId.toString())))
        activity.startActivity(intent)
    }

    fun trackEvent(params: Map<String, String>) {
        TrackEventTask(this, params).run()
    }

    fun openBooking(booking: BookingItemModelData, bundle: Bundle) {
        BookingRunnable(booking, this, bundle).run()
    }

    fun showRedData(redData: RedData, bundle: Bundle, actionItem: ActionItemData) {
        RedDataRunnable(redData, this, bundle, actionItem).run()
    }

    fun toggleBookmark(isBookmarked: Boolean) {
        RestaurantTrackRunnable(resId, this, isBookmarked).run()
    }

    /*------------------------------- Action row -------------------------------*/
    // The row's buttons (UserActionButtonBindingImpl) hand their taps to this interaction.

    /** The bookmark button, which already shows its new state: the bookmark is added or removed. */
    override fun onBookmarkClicked(source: Int, bookmarked: Boolean, trackingSource: String?, actionItemData: ActionItemData?) =
        toggleBookmark(bookmarked)

    /** The review button: the review page, to rate. */
    override fun onReviewClicked(source: String?, rating: Int) = onRatingSelected(rating)

    override fun onAddPhotoClicked(source: Int, fromActionBar: Boolean, trackingSource: String?) = openPhotoUpload()

    override fun onShareClicked(source: String?) {
        listener?.shareRestaurant(listener.getRestaurantMetaData()?.share)
    }

    /** The direction button: the restaurant's place on the map, when its location has both coordinates. */
    override fun onDirectionClicked(title: String?, sheetType: BottomSheetType?) {
        val location = resData?.restaurant?.metaData?.location
        val latitude = location?.latitude ?: return
        val longitude = location.longitude ?: return
        view?.showLocation("DRIVING", ZLatLng(latitude.toDouble(), longitude.toDouble()))
    }

    /** The report button: the report-an-error form for this restaurant. */
    override fun onReportClicked(source: String?) {
        resData?.metaDataHolder?.let { view?.setMetaData(it) }
    }

    fun followUser(user: UserCompact?, follow: Boolean) {
        UserFollowRunnable(user, follow).run()
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        listener?.onActionItemSelected(actionItemData)
    }

    override fun onRatingInfoClicked(data: ActionItemData) {
        listener?.onRatingInfoClicked(data)
    }

    override fun openReviewsScreen(source: String) {
        listener?.openReviewsScreen(source)
    }

    override fun scrollToPosition(pos: Int) {
        listener?.scrollToPosition(pos)
    }

    /** The host's activity while it is alive; null once it is gone or finishing. */
    private val hostActivity: FragmentActivity?
        get() = listener?.getHostFragment()?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    /** Hands a tapped item's click action to the host, which runs it; no action, nothing to do. */
    private fun handleAction(actionItemData: ActionItemData?) {
        actionItemData?.let { listener?.onActionItemSelected(it) }
    }

    override fun onDisclosureClicked(data: RestaurantSectionHeaderRendererData) {
        handleAction(data.restaurantSectionHeaderData?.disclosure?.clickAction)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?) {
        handleAction(actionItemData)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        handleAction(data?.clickAction)
    }

    /** A menu image (no link, marked typeTwo) opens the menu gallery with the page's menus' pages, at the tapped menu. */
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        val menu = data?.extraData as? ImageTextSnippetType4ExtraData
        if (menu?.itemType != SnippetConfig.typeTwo) return handleAction(data?.clickAction)
        val menus = resData?.restaurant?.sections.orEmpty().flatMap { it.sectionItems.orEmpty() }
            .firstOrNull { it.type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_IMAGE_MENU.type }
            .let { (it as? RestaurantSectionMultipleItemData<*>)?.data?.filterIsInstance<RestaurantMenuType>() } ?: return
        val position = menus.take(menu.itemPosition ?: 0).sumOf { it.menus.size }
        view?.requestPermissions(menus.flatMap { it.menus.map { page -> page.url } }.toTypedArray(), position, data.titleData?.text)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        handleAction(data?.clickAction)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        handleAction(data?.clickAction)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        handleAction(data?.clickAction)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        handleAction(data?.clickAction)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        handleAction(data?.clickAction)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22) {
        // The page tracks its impressions itself; nothing is kept here.
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10) {
        handleAction(data.bottomButton?.clickAction)
    }

    override fun onImageTextType1V2Click(itemData: V2ImageTextSnippetDataType1?) {
        handleAction(itemData?.actionitemData)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        handleAction(data?.clickAction)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        handleAction(data?.clickAction)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        handleAction(data?.button?.clickAction)
    }

    /** An info rail item's button was tapped: the host runs its click action. */
    override fun onButtonClicked(clickAction: ActionItemData?) {
        handleAction(clickAction)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        handleAction(data?.rightButton?.clickAction)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        handleAction(item.buttonData?.clickAction)
    }

    override fun onActionItemClicked2(actionItemData: ActionItemData) {
        handleAction(actionItemData)
    }

    /** The restaurant page's only toggle is its bookmark: the toggle's new state is saved. */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        data?.let { toggleBookmark(it.isSelected) }
    }

    override fun fireDeeplink(deeplink: String?) {
        val url = deeplink?.takeIf { it.isNotBlank() } ?: return
        hostActivity?.let { ActivityUtils.openDeepLink(it, url, Bundle()) }
    }

    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        hostActivity?.let { SnippetInteractionProviderOnFullScreenClickedClosure(videoData, playbackInfo).invoke(it) }
    }

    override fun videoPlaybackEnded(): Boolean = true

    override fun trackPlay(data: BaseVideoData, previousId: Long, previousStateValue: Long, isAutoPlay: Boolean, isUserAction: Boolean) {
        // Video analytics are the page tracker's; nothing is kept here.
    }

    override fun trackPause(data: BaseVideoData, previousId: Long, previousStateValue: Long, isAutoPlay: Boolean, isUserAction: Boolean) {
        // Video analytics are the page tracker's; nothing is kept here.
    }

    override fun trackError(data: BaseVideoData) {
        // Video analytics are the page tracker's; nothing is kept here.
    }

    override fun trackSoundToggle(data: BaseVideoData, isMute: Boolean, position: Long) {
        // Video analytics are the page tracker's; nothing is kept here.
    }

    override fun trackVideoLag(data: BaseVideoData, position: Long, action: String) {
        // Video analytics are the page tracker's; nothing is kept here.
    }

    override fun onAdClicked(trackingDataProvider: TrackingHolder?) {
        if (trackingDataProvider == null || trackingDataProvider.disableClickTracking()) return
        AppBridgeHolder.bridge?.trackingHandler?.trackEvents(trackingDataProvider.trackingDataList)
    }

    /** An ad's impression is tracked once; the holder remembers that it was. */
    override fun onAdImpression(trackingDataProvider: TrackingHolder?) {
        if (trackingDataProvider == null || trackingDataProvider.isTracked ||
            trackingDataProvider.disableImpressionTracking()) return
        AppBridgeHolder.bridge?.trackingHandler?.trackEvents(trackingDataProvider.trackingDataList)
        trackingDataProvider.isTracked = true
    }

    override fun onAdFetched(fetched: Boolean, trackingDataProvider: TrackingHolder?) {
        // The ad slot is the page list's; nothing is kept here.
    }

    override fun onAdOpened(trackingDataProvider: TrackingHolder?) {
        // The ad slot is the page list's; nothing is kept here.
    }

    override fun onAdClosed(trackingDataProvider: TrackingHolder?) {
        // The ad slot is the page list's; nothing is kept here.
    }

    /** Runs [block] on the host activity when it takes that kind of callback. */
    private inline fun <reified T> onHost(block: (T) -> Unit) {
        (hostActivity as? T)?.let(block)
    }

    /*------------------------------- Restaurant header -------------------------------*/
    /** The header's call: the page's call panel, with the restaurant's numbers. */
    override fun onBasicInfoCallTriggered() {
        val call = resData?.getUserActionButton(UserActionButton.TYPE_CALL) as? CallUserActionData
        // the panel's booking banner checks availability for this restaurant, with its booking provider
        val table = resData?.restaurant?.metaData?.tableCategoryDetails
        val restaurant = RestaurantCompact().apply {
            id = resId
            name = resData?.restaurant?.metaData?.name
            isMedioSupport = table?.isMedioSupported == true
            isMezzoSupport = table?.isMezzoSupported == true
            mezzoProvider = table?.mezzoProvider
        }
        navigator?.showBookingNextPage(resId, call?.clickAction?.actionData as? RestaurantContactNextPageData,
            BookingItemModelData().init(restaurant), "res_header")
    }

    override fun onRatingTrailingBlockClicked() {
        onHost<RestaurantBasicInfoViewHolder.Listener> { it.onRatingTrailingBlockClicked() }
    }

    override fun onLinkButtonClicked(clickAction: ActionItemData, rendererData: RestaurantBasicInfoRendererData?) {
        handleAction(clickAction)
    }

    override fun onTimingDetailsTapped(view: View, rendererData: RestaurantHeaderExtraData?) {
        rendererData?.customTimings?.let { navigator?.showHeaderTimings(it) }
    }

    /** The header's features: the restaurant's about page. */
    override fun openInfoCoreFeatures(source: String) {
        view?.openTab(resId, Bundle().apply { putString("source", source) })
    }

    override fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?) {
        onHost<CoreFeatureViewHolder.CoreFeatureListener> { it.openCoreFeaturesBottomSheetWrapperOnActivity(deeplink) }
    }

    override fun onRestaurantClicked() {
        onHost<RestaurantRatingViewHolder.RestaurantAdapterInteraction> { it.onRestaurantClicked() }
    }

    override fun showSectionHeader(data: RestaurantSectionHeaderRendererData) {
        onHost<RestaurantDetailView> { it.showSectionHeader(data) }
    }

    /*------------------------------- Rows and cards -------------------------------*/
    override fun onItemClick(v: View, item: ZTextViewItemRendererData?) {
        onHost<TextItemViewHolder.ItemClickListener> { it.onItemClick(v, item) }
    }

    override fun <T : HeaderItemData> onItemClick(data: T) {
        onHost<ItemBindingModel.OnItemClickListener> { it.onItemClick(data) }
    }

    /** An event row's action is its deep link. */
    override fun onActionSelected(action: String) {
        fireDeeplink(action)
    }

    /** A card of the stack: its click action, else the page's card of that type. */
    override fun onActionClicked(type: String?, bundle: Bundle, cardData: AdditionalActionCard?, vrActionId: String, onClickAction: ActionItemData?) {
        if (onClickAction != null) {
            handleAction(onClickAction)
        } else if (type == BaseAdditionalActionCardData.ActionCardType.TYPE_ABOUT.type) {
            view?.openTab(resId, bundle)
        } else if (type != null) {
            listener?.openCard(type)
        }
    }

    override fun onCollectionSelected(collection: CollectionData) {
        view?.showCollection(collection)
    }

    override fun showBookingDetails(bookingDetails: BookingDetails) {
        view?.showBookingDetails(bookingDetails)
    }

    override fun onAdsDataReady(adsObject: ZAdsObject?) {
        onHost<AdsSnippetViewHolder.AdsSnippetListener> { it.onAdsDataReady(adsObject) }
    }

    override fun onChefActionClicked() {
        onHost<ChefActionListener> { it.onChefActionClicked() }
    }

    override fun onFullScreenRequested(data: ResEvdaVanVideoData?, playbackInfo: PlaybackInfo) {
        navigator?.playVideo(data?.videoData, playbackInfo)
    }

    /** A menu's image was tapped: the menu gallery, with the menu's pages [selected], at the tapped one. */
    override fun onSelectionChanged(selected: Array<String>, totalCount: Int, subcats: Array<String>) {
        view?.requestPermissions(selected, totalCount, subcats.getOrNull(totalCount))
    }

    /*------------------------------- Ratings and review tags -------------------------------*/
    /** A star of the rating row (or the review button) was tapped: write review for this restaurant, with [rating]. */
    override fun onRatingSelected(rating: Int) {
        view?.showRatingSummary(resId, rating.toDouble(), null, "restaurant_page")
    }

    override fun trackEvent(eventName: String, value: Int) {
        trackEvent(mapOf("event_name" to eventName, "value" to value.toString()))
    }

    /** A review tag's link clears the filter: the link is opened. */
    override fun onTagCleared(collectionId: String?) {
        fireDeeplink(collectionId)
    }

    override fun onTagSelected(tag: ReviewTag) {
        navigator?.showReviewTag(resId, tag)
    }

    /** A pill's toggle asks nothing more: the tap's work is [onTagSelected]'s (the page's trackEvent opens table booking). */
    override fun onTagToggled(collectionId: String?, tagId: String?, isChecked: Boolean?) = Unit

    override fun onActionChanged(action: Int) {
        onHost<ReviewLikeViewModel.ReviewActionListener> { it.onActionChanged(action) }
    }

    /** A review's tag: the restaurant's reviews for that tag. */
    override fun addReviewTag(reviewTag: ReviewTag) {
        navigator?.showReviewTag(resId, reviewTag)
    }

    /*------------------------------- Photo upload -------------------------------*/
    override fun onAction(type: String, data: Any?) {
        onHost<ReviewPhotoUploadViewHolder.UploadActionListener> { it.onAction(type, data) }
    }

    /** A failed upload's Retry: a photo upload starts again; a review is posted again, as its failed bar's retry does. */
    override fun onRetryAction(type: String, data: Any?) {
        when (data) {
            is UploadObjectWrapper -> UploadActionHelper.retryUpload(data)
            is UploadObject -> {
                UploadActionHelper.setAppContext(ZomatoApp.instance.applicationContext)
                UploadActionHelper.startUploadService(data, ZomatoApp.instance)
            }
        }
    }

    /** A failed upload's Cancel: asks first; on yes the upload is deleted and its row goes. */
    override fun onCancelAction(type: String, data: Any?) {
        val activity = hostActivity ?: return
        when (data) {
            is UploadObjectWrapper -> UploadActionHelper.showDeleteUploadDialog(data, activity, UploadProgressCallback(0, this))
            is UploadObject -> UploadActionHelper.showDeleteReviewDialog(data, activity, UploadProgressCallback(1, this))
        }
    }

    /*------------------------------- Review list (the host's, when it shows one) -------------------------------*/
    /*------------------------------- Section footers: the host's pages -------------------------------*/
    override fun openReviews() = openReviewsScreen("section_footer")

    override fun openAddReview(source: String?) = onHost<ReviewView> { it.openAddReview(source) }

    override fun openListYourRestaurant() = onHost<ReviewView> { it.openListYourRestaurant() }

    /** The photos footer: the restaurant's photos page. */
    override fun openGallery(source: String?) {
        view?.openPhotos(Bundle().apply {
            putInt("res_id", resId)
            putString("source", source)
        })
    }

    /** The menu footer: the restaurant's menu. */
    override fun openMenu() = onMenuLoaded()

    override fun navigateReviewsToMenu() = onHost<ReviewView> { it.navigateReviewsToMenu() }

    override fun navigateReviewsToBrowseAllItems() = onHost<ReviewView> { it.navigateReviewsToBrowseAllItems() }

    override fun navigateReviewsToPhotoReview() = onHost<ReviewView> { it.navigateReviewsToPhotoReview() }

    override fun navigateMenuToGallery() = onHost<ReviewView> { it.navigateMenuToGallery() }

    override fun navigateMenuToReservation() = onHost<ReviewView> { it.navigateMenuToReservation() }

    override fun navigateMenuToReviews() = onHost<ReviewView> { it.navigateMenuToReviews() }

    override fun clearReviews() = onHost<ReviewView> { it.clearReviews() }

    override fun refreshReviews() = onHost<ReviewView> { it.refreshReviews() }

    /** A review row was tapped: that review's page. */
    override fun updateReview(review: Review, position: Int) {
        view?.showReview(review)
    }

    override fun updateRating(restaurantId: String, rating: Double) = onHost<ReviewView> { it.updateRating(restaurantId, rating) }

    /** A review row's comments were tapped: that review's page. */
    override fun onReviewAdded(review: Review) {
        view?.showReview(review)
    }

    override fun setStatus(statusCode: Int, message: String?) = onHost<ReviewView> { it.setStatus(statusCode, message) }

    override fun onActionClick(review: Review?) = onHost<ReviewView> { it.onActionClick(review) }

    override fun setLikeState(position: Int, liked: Boolean, reviewId: String) =
        onHost<ReviewView> { it.setLikeState(position, liked, reviewId) }

    override fun setFollowState(follower: UserCompact, followed: Boolean) = onHost<ReviewView> { it.setFollowState(follower, followed) }

    override fun showProgress() = onHost<ReviewView> { it.showProgress() }

    override fun hideProgress() = onHost<ReviewView> { it.hideProgress() }

    override fun showEmptyState() = onHost<ReviewView> { it.showEmptyState() }

    override fun hideEmptyState() = onHost<ReviewView> { it.hideEmptyState() }

    override fun showPopup(anchorView: View) = onHost<ReviewView> { it.showPopup(anchorView) }

    override fun showDialog(title: String, message: String) = onHost<ReviewView> { it.showDialog(title, message) }

    override fun dismissDialog() = onHost<ReviewView> { it.dismissDialog() }

    override fun openProfile(userId: String) = onHost<ReviewView> { it.openProfile(userId) }

    override fun showSignIn() = onHost<ReviewView> { it.showSignIn() }

    override fun onLoginRequired() = onHost<ReviewView> { it.onLoginRequired() }

    override fun scrollToTop() {
        listener?.scrollToPosition(0)
    }

    override fun openPhoto(photoId: String) {
        view?.showImages(arrayListOf(photoId), 0, 1)
    }

    override fun onRetry() {
        listener?.onRetry()
    }

    override fun handleAction(position: Int, isClick: Boolean, postbackParamString: String?, actionItemData: ActionItemData?) {
        handleAction(actionItemData)
    }

    override fun showBottomSheet(headerTitle: String?, sheetType: BottomSheetType) {
        listener?.showBottomSheet(headerTitle, sheetType)
    }

    override fun copyToClipboard(clipboardText: String?) {
        val activity = hostActivity ?: return
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, clipboardText))
    }

    override fun showToast(toastText: String?) {
        toastText?.let { view?.showToast(it) }
    }

    override fun openUrl(url: String?) {
        url?.let { navigator?.openWebUrl(it) }
    }

    companion object {
        private const val KEY_PREVIOUS_SEARCH_ID = "previous_search_id"

        @JvmStatic
        fun getPreviousSearchId(interaction: RestaurantAdapterInteractionImpl): String? = interaction.previousSearchId
    }
}
