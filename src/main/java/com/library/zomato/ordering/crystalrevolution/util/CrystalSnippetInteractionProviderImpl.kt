/*
 * Turns taps, impressions, ad events and timer queries from order-tracking snippets into actions
 * on the host screen. Most click callbacks pull a click action out of the snippet data and pass it
 * to resolveActionItem, often with the snippet itself as context. resolveActionItem first offers
 * the action to viewModel.handleItemAction and otherwise hands it to um.r3 with a lambda that
 * routes nested actions back into resolveActionItem. State-changing callbacks such as ratings,
 * tips, ad removal, gold timers and loading go directly to the shared viewModel. Work that needs a
 * live screen reads the activity from a weak reference, and runWhenActive drops it once the
 * activity is gone or finishing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.content.Context
import android.os.Bundle
import android.view.View

import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.home.data.SingleServeCartDataModel
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.snippet.actions.CrystalHost
import app.crystal.CrystalOrderView
import app.util.OrderPreferences
import app.location.AnalyticsTracker
import app.location.TrackingDispatcher
import app.common.ActivityUtils
import f.b.b.a.tracking.TrackingHolder
import app.core.state.AppBridgeHolder
import app.carousel.CarouselItem
import app.tracking.trackAdClicked
import app.tracking.trackAdFetched
import app.ui.rv.data.HorizontalListContainer
import f.j.b.f.h.a.um
import androidx.fragment.app.FragmentActivity

import java.lang.ref.WeakReference

/**
 * The activity may be null from the start, and every activity-dependent path then does nothing;
 * interactionSource is accepted but never stored or read in this class.
 */
class CrystalSnippetInteractionProviderImpl(
    activity: FragmentActivity?,
    val viewModel: CrystalOrderView,
    interactionSource: String
) : CrystalHost {

    /**
     * A weak reference lets the activity be garbage collected while this provider still exists, so
     * any later getActivity call may return null.
     */
    val activityRef = WeakReference(activity)

    /**
     * Every activity lookup goes through here, so callers must handle null rather than assume a
     * screen is attached.
     */
    fun getActivity(): FragmentActivity? {
        return activityRef.get()
    }

    /**
     * Only the click action is passed here, while the image and button handlers below also pass
     * the snippet as context data.
     */
    override fun onSnippetClick(data: CrystalSnippetDataType1) {
        resolveActionItem(data.clickAction)
    }

    override fun onImageClick(data: CrystalSnippetDataType1) {
        resolveActionItem(data.leftImage?.clickAction, data)
    }

    override fun onRightButtonClick(data: CrystalSnippetDataType1) {
        resolveActionItem(data.rightButton?.clickAction, data)
    }

    override fun onBottomButtonClick(data: CrystalSnippetDataType1) {
        resolveActionItem(data.bottomButton?.clickAction, data)
    }

    override fun onPrimaryButtonClicked(data: CrystalSnippetDataType2) {
        resolveActionItem(data.leftButton?.clickAction, data)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        resolveActionItem(data.middleButton?.clickAction, data)
    }

    override fun onSecondaryButtonClicked(data: CrystalSnippetDataType2) {
        resolveActionItem(data.rightButton?.clickAction, data)
    }

    override fun onImageClicked(data: CrystalSnippetDataType2) {
        resolveActionItem(data.leftImage?.clickAction, data)
    }

    override fun onItemClick(data: ActionItemData?) {
        resolveActionItem(data)
    }

    /**
     * The rating is submitted through the view model directly, without going through
     * resolveActionItem.
     */
    override fun onDishRatingChanged(dishRatingSnippetData: DishRatingSnippetData) {
        viewModel.submitDishRating(dishRatingSnippetData)
    }

    /**
     * The type check also acts as the null check: when the weak reference is cleared, the deeplink
     * is dropped with no error and no fallback.
     */
    override fun fireDeeplink(deeplink: String?) {
        val activity = getActivity()
        if (activity is Context) {
            ActivityUtils.openDeeplink(activity, deeplink, null)
        }
    }

    // A link tapped inside a snippet opens the same way as a deeplink fired by one.
    override fun onLinkClick(link: String) {
        fireDeeplink(link)
    }

    override fun onButtonClick(data: CrystalSnippetDataType4) {
        resolveActionItem(data.clickAction, data)
    }

    /**
     * Messages are shown through the view model, so they do not depend on the activity still being
     * alive.
     */
    fun displayMessage(text: String) {
        viewModel.showMessage(text)
    }

    /**
     * The timer runs only while the view model reports that polling is active; if polling stops,
     * timer-driven snippets stop counting down.
     */
    override fun shouldRunTimer(): Boolean = viewModel.isPollingActive()

    /**
     * When the countdown ends, the gold banner is hidden through the view model rather than by the
     * snippet itself.
     */
    override fun onTimerFinished() {
        viewModel.hideGoldBanner()
    }

    override fun onActionClick(data: ActionItemData?) {
        resolveActionItem(data)
    }

    /**
     * Overloads are chosen by argument types: the CrystalSnippetDataType6 version passes the
     * snippet along as context data, while the single-argument version above passes only the
     * action.
     */
    override fun onActionClick(item: ActionItemData?, data: CrystalSnippetDataType6) {
        resolveActionItem(item, data)
    }

    override fun onItemClick(item: ActionItemData?, data: UniversalRvData) {
        resolveActionItem(item, data)
    }

    override fun onItemAction(item: ActionItemData?, data: UniversalRvData) {
        resolveActionItem(item, data)
    }

    /**
     * The argument order is the reverse of resolveActionItem's, with the instruction data second,
     * so the action and data are swapped back here.
     */
    override fun onDeliveryInstructionActionClick(data: CartDeliveryInstructionData?, item: ActionItemData?) {
        resolveActionItem(item, data)
    }

    override fun onItemClick(data: CrystalSnippetDataType6) {
        resolveActionItem(data?.clickAction)
    }

    /**
     * Two-stage dispatch: the view model gets the first chance, and returning true means it
     * consumed the action. Only a false result reaches um.r3. The lambda passed to it sends any
     * further action back through this same method, so nested actions also reach the view model
     * first.
     */
    override fun resolveActionItem(item: ActionItemData?, data: UniversalRvData?, type: RVType?) {
        if (!viewModel.handleItemAction(item, data)) {
            // The mask 4 leaves the third argument at its default value
            um.r3(item, getActivity(), null, { actionItem: ActionItemData?, rvData: UniversalRvData?, rvType: RVType? ->
                resolveActionItem(actionItem, rvData, rvType)
            }, 4)
        }
    }

    /**
     * Selecting an order goes only to the view model; no click action is involved.
     */
    override fun onOrderClicked(order: ActiveOrder) {
        viewModel.selectOrder(order)
    }

    /**
     * Analytics fires only for non-null data. Missing title or subtitle text becomes an empty
     * string, and the URL is filled only when the action data is a DeeplinkActionData. For
     * example, a tap whose action is some other type is tracked with url "". The action is
     * resolved even when data is null.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        if (data != null) {
            val titleText = data.titleData?.text ?: ""
            val subTitleText = data.subtitleData1?.text ?: ""
            val action = data.clickAction?.actionData
            // The right-hand "" covers non-deeplink actions, and the later "?: \"\"" covers a
            // deeplink whose url is null.
            val url = if (action is DeeplinkActionData) action.url else ""

            AnalyticsTracker.trackTextImageSnippetTapped(titleText, subTitleText, url ?: "")
        }
        resolveActionItem(data?.clickAction)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1) {
        resolveActionItem(data?.clickAction, data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2) {
        resolveActionItem(data?.clickAction, data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        resolveActionItem(data?.clickAction, data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        resolveActionItem(data?.clickAction)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        resolveActionItem(data?.clickAction)
    }

    /**
     * Impressions only record tracking data; nothing is resolved.
     */
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22) {
        VideoV14EventsTracker.trackWatchTabSnippetImpression(data?.trackingDataList)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        resolveActionItem(dataType16.clickAction, dataType16)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        // The closure is built right away, but runWhenActive invokes it only if the activity is
        // still referenced and not finishing or destroyed.
        runWhenActive(CrystalSnippetInteractionProviderImplOnImageTextSnippetType11ClickClosure(data))
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        resolveActionItem(data?.clickAction, data)
    }

    /**
     * Both tracking calls run before the action is resolved, and they run even when data is null
     * because the lists are passed as nullable values.
     */
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackWatchTabSnippetClicked(data?.trackingDataList)
        VideoV14EventsTracker.trackClevertapWatchTabSnippetClicked(data?.cleverTapTrackingDataList)
        resolveActionItem(data?.clickAction)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackWatchTabSnippetImpression(data?.trackingDataList)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        resolveActionItem(data?.bottomButton?.clickAction)
    }

    /**
     * Follows the same track-then-resolve order as the type 18 click above.
     */
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackWatchTabSnippetClicked(data?.trackingDataList)
        VideoV14EventsTracker.trackClevertapWatchTabSnippetClicked(data?.cleverTapTrackingDataList)
        resolveActionItem(data?.clickAction)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackWatchTabSnippetImpression(data?.trackingDataList)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        resolveActionItem(actionItemData)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        resolveActionItem(data?.clickAction, data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        resolveActionItem(data)
    }

    /**
     * A null button or a button without an action leads to resolveActionItem(null), which still
     * goes through the view model first.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        resolveActionItem(buttonData?.clickAction)
    }

    /**
     * The name suggests server time, but the value comes from viewModel.getRemainingTime for the
     * given timer data.
     */
    override fun getServerTime(data: CrystalGoldPlanTimer?): Long {
        return viewModel.getRemainingTime(data)
    }

    override fun onDeliveryInstructionClick(data: CartDeliveryInstructionData?) {
        resolveActionItem(data?.clickAction, data)
    }

    /**
     * The seek position is passed through unchanged to the tracker so the clicked playback point
     * is recorded.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>, videoSeekTo: Long) {
        VideoV14EventsTracker.trackVideoShowcaseClicked(trackingData, videoSeekTo)
    }

    override fun onCarouselCloseIconClicked(actionItem: ActionItemData?, data: ZCarouselGalleryRvData?) {
        resolveActionItem(actionItem, data)
    }

    /**
     * The type string chooses which class the item data is cast to. A failed safe cast yields a
     * null action and null context instead of throwing, and any other type string, such as
     * "type_20", does nothing.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselItem) {
        when (item.type) {
            "type_19" -> {
                // Type 19 passes only the action and no context data, unlike the type 37 and type
                // 48 branches.
                resolveActionItem((item.data as? ImageTextSnippetDataType19)?.clickAction)
            }
            "type_37" -> {
                resolveActionItem((item.data as? ImageTextSnippetDataType37)?.clickAction, item.data as? ImageTextSnippetDataType37)
            }
            "type_48" -> {
                resolveActionItem((item.data as? ImageTextSnippetDataType48)?.clickAction, item.data as? ImageTextSnippetDataType48)
            }
        }
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionItem: ActionItemData?, data: UniversalRvData) {
        resolveActionItem(actionItem, data)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        // do nothing currently
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String, viewed: Boolean?) {
        // do nothing currently
    }

    /**
     * Always returns true, whatever the playback state.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        // do nothing currently
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?) {
        resolveActionItem(data?.clickAction, data)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        resolveActionItem(item.buttonData?.clickAction, item)
    }

    /**
     * Impressions and openings of ads record nothing here; only clicks and fetches reach the
     * tracking handler.
     */
    override fun onAdImpression(data: TrackingHolder?) {

    }

    override fun onAdOpened(data: TrackingHolder?) {

    }

    /**
     * If the bridge or its tracking handler is null, the safe calls skip tracking without any
     * error.
     */
    override fun onAdClicked(data: TrackingHolder?) {
        AppBridgeHolder.bridge?.trackingHandler?.trackAdClicked(data, null)
    }

    /**
     * Closing an ad and failing to fetch one both pass the same "ad_snippet" key to updateOptions,
     * so both paths end in the same view-model update.
     */
    override fun onAdClosed(data: TrackingHolder?) {
        viewModel.updateOptions(mutableListOf("ad_snippet"))
    }

    /**
     * A successful fetch is only tracked. A failed fetch (isFetched false) is never tracked and
     * instead sends "ad_snippet" to updateOptions.
     */
    override fun onAdFetched(isFetched: Boolean, data: TrackingHolder?) {
        if (isFetched) {
            AppBridgeHolder.bridge?.trackingHandler?.trackAdFetched(data)
        } else {
            viewModel.updateOptions(mutableListOf("ad_snippet"))
        }
    }

    /**
     * The cross button does not resolve an action; it passes the snippet to
     * viewModel.addImageSnippet.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?) {
        viewModel.addImageSnippet(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        item: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        // The tap is tracked only when the bottom container has a button. The action resolved next
        // is the item argument, not that button's action.
        data?.bottomContainer?.button?.let {
            TrackingDispatcher.trackEvents(it, "tap")
        }
        resolveActionItem(item)
    }

    override fun onVideoCompleted(url: String, mediaId: String) {

    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        // Full-screen playback needs a live activity, so it goes through runWhenActive like the
        // share and copy handlers below.
        runWhenActive(CrystalSnippetInteractionProviderImplOnFullScreenClickedClosure(data, playbackInfo))
    }

    override fun onShareButtonTapped(basicData: ZShareSnippetDataType1?) {
        runWhenActive(CrystalSnippetInteractionProviderImplOnShareButtonTappedClosure(basicData))
    }

    override fun onCopyTapped(basicData: ZShareSnippetDataType1?) {
        runWhenActive(CrystalSnippetInteractionProviderImplOnCopyTappedClosure(basicData))
    }

    // Runs the block only while the activity is still alive
    fun runWhenActive(block: (FragmentActivity) -> Unit) {
        val activity = getActivity() ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            block(activity)
        }
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        resolveActionItem(data?.clickAction, data)
    }

    /**
     * Null call type and order id become empty strings, because sendFeedback is called only with
     * non-null values here.
     */
    override fun onRiderTipDataChanged(rating: Int, call_type: String?, selectedTagIdList: List<Int>, orderId: String?) {
        viewModel.sendFeedback(rating, call_type ?: "", selectedTagIdList, orderId ?: "")
    }

    override fun onSnippetClicked(snippetDataType24: ImageTextSnippetDataType24?) {
        resolveActionItem(snippetDataType24?.clickAction)
    }

    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListContainer,
        view: View?
    ) {

    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        resolveActionItem(item?.clickAction, item)
    }

    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?) {
        resolveActionItem(item?.clickAction)
    }

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?) {
        resolveActionItem(item?.clickAction)
    }

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        resolveActionItem(item?.clickAction, item)
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        resolveActionItem(item?.clickAction, item)
    }

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) {
        resolveActionItem(item?.clickAction, item)
    }

    /**
     * Only SingleServeCartDataModel actions are handled, by opening the menu directly with the
     * cart model in the bundle. Any other action type, or a cleared activity, does nothing, and
     * this handler never calls resolveActionItem.
     */
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        val actionData = data?.clickAction?.actionData
        if (actionData is SingleServeCartDataModel) {
            getActivity()?.let {
                val bundle = Bundle().apply {
                    putParcelable("init_model", actionData.menuCartModel)
                }
                // A null resId is replaced with 0 in the openMenu call below.
                val resId = actionData.resId
                OrderSDK.openMenu(
                    resId ?: 0,
                    it,
                    bundle,
                    null,
                    ""
                )
            }
        }
    }

    override fun onImageTextType43Click(item: ActionItemData?) {
        resolveActionItem(item)
    }

    /**
     * The action is taken from the snippet's button data, not from a top-level click action.
     */
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        resolveActionItem(data?.buttonData?.clickAction)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35) {
        resolveActionItem(data?.clickAction)
    }

    override fun onTimelineContainerButtonClicked(item: ButtonData?) {

    }

    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        context: TimelineDataType1?,
        clicked: Boolean,
        id: String?
    ) {

    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        resolveActionItem(data?.clickAction)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        resolveActionItem(data.clickAction)
    }

    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?) {
        resolveActionItem(item)
    }

    /**
     * The tab and item ids are ignored; only the action is resolved.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, id: String?) {
        resolveActionItem(data)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, id: String?) {

    }

    override fun onZLanroMexSnippetType2ButtonTapped(data: ActionItemData?, tabId: String?, id: String?) {
        resolveActionItem(data)
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String?, id: String?) {

    }

    /**
     * The separate cardClick argument is ignored; the action always comes from
     * resData.clickAction, with resData as context.
     */
    override fun onRestaurantClick(resData: ZResCardBaseData?, cardClick: ActionItemData?) {
        resolveActionItem(resData?.clickAction, resData)
    }

    /**
     * Despite the name, nothing is sent to a tracker here; the type and state update the gold
     * snippet through the view model.
     */
    override fun trackEvent(type: String, state: GoldSnippetType1State?) {
        viewModel.updateGoldSnippet(type, state)
    }

    /**
     * The dismissal is saved to order preferences using the snippet id, and a snippet without an
     * id is not recorded.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        data?.id?.let {
            OrderPreferences.dismissBanner(it)
        }
    }

    /**
     * A null show value is passed through, so the view model decides what null means for the
     * loading state.
     */
    override fun onTipLoadingChanged(show: Boolean?) {
        viewModel.setLoadingState(show)
    }

    override fun onRightButtonClick(item: ActionItemData?, data: ImageTextSnippetDataType37?) {
        resolveActionItem(item, data)
    }

    /**
     * Tip cart requests skip resolveActionItem and go directly to the view model's dedicated
     * handler.
     */
    override fun onOpenTipCart(data: OpenTipCartAction) {
        viewModel.handleOpenTipCartAction(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(item: ActionItemData?) {
        resolveActionItem(item)
    }

    override fun onTagsSubmitted(rating: Int, callType: String?, selectedTagIdList: List<Int>) {

    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        resolveActionItem(data?.clickAction)
    }

    override fun onActionItem1Clicked(item: ActionItemData?) {
        resolveActionItem(item)
    }

    override fun onActionItem2Clicked(item: ActionItemData?) {
        resolveActionItem(item)
    }

    /**
     * Only the action is resolved; the showcase data is not passed as context.
     */
    override fun onVideoShowcaseButtonClicked(item: ActionItemData, data: ZVideoShowcaseSnippetData) {
        resolveActionItem(item)
    }

}
