/*
 * Routes taps, impressions and ad, timer and video events from order-page snippets either to the
 * page's view model or to a generic action handler. Most callbacks take a click action off the
 * snippet data and pass it, often with the snippet as context, to resolveActionItem. That method
 * offers the action to the view model first and hands it to ListUtils only when the view model
 * declines it. A few events call the view model directly instead, such as dish ratings, tip cart,
 * order selection and gold timers, and some add tracking calls before resolving. The host activity
 * is held weakly, so work that needs it is skipped once the activity is gone or closing.
 */
package com.library.zomato.ordering.crystalrevolutionNew.util

import android.content.Context
import android.os.Bundle
import android.view.View
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolution.util.RVType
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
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
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import crystal.snippets.DownloadInvoiceHelper as CrystalActionRequest
import crystal.snippets.CrystalSnippetInteractionProvider
import app.crystal.order.contract.CrystalOrderPageActions
import app.util.OrderPreferences
import app.location.AnalyticsTracker
import app.location.TrackingDispatcher
import app.carousel.CarouselItem
import app.tracking.trackAdClicked
import app.tracking.trackAdFetched
import app.ui.snippet.callback.ApiCallbacks
import app.ui.rv.data.HorizontalListContainer
import app.core.state.AppBridgeHolder
import f.b.b.a.tracking.TrackingHolder
import app.common.ActivityUtils
import app.shared.base.framework.helpers.actions.ListUtils
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * The activity may be null; then every path that reads getActivity gets null, and withActivity
 * blocks and fireDeeplink do nothing.
 */
class CrystalSnippetInteractionProviderV2Impl(
    activity: FragmentActivity?,
    val viewModel: CrystalOrderPageActions,
    interactionSource: String
) : CrystalSnippetInteractionProvider {
    /**
     * A weak reference keeps this provider from holding the activity in memory after it is
     * destroyed, so get() can return null later even if a non-null activity was passed in.
     */
    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    // Runs the block only while the activity is still alive
    private fun withActivity(l: (FragmentActivity) -> Unit) {
       // `and` evaluates both checks, and the block runs only when the activity is neither
       // finishing nor destroyed. For example, a tap that arrives while the activity is finishing
       // is dropped silently.
       getActivity()?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            l(it)
        }

    }

    /**
     * Returns null when the constructor got null or the activity has been garbage collected. Every
     * caller here either null-checks the result or passes it on as nullable.
     */
    fun getActivity(): FragmentActivity? = activityRef.get()

    override fun onLeftButtonClick(data: CrystalSnippetDataType2) {
          // Calls that omit rvType and apiCallListener get the default values declared on the
          // overridden interface method, because overrides inherit those defaults.
          resolveActionItem(data?.leftButton?.clickAction, data)

    }

    override fun shouldRunTimer(): Boolean {
        return viewModel.shouldShowBanner()
    }


    /**
     * Returns nothing. The outcome depends only on whether handleMapAction reports it consumed the
     * action. A null actionData is still offered to both handlers.
     */
    override fun resolveActionItem(
        actionData: ActionItemData?,
        favData: UniversalRvData?,
        rvType: RVType?,
        apiCallListener: ApiCallbacks?
    ) {
        // Falls back to the generic handler when the view model does not consume the action
        if (!viewModel.handleMapAction(actionData, favData, rvType)) {
            // The activity passed here may be null, and the same apiCallListener is forwarded so
            // results of any API call made for the action reach the original caller.
            ListUtils.handleActionItem(
                actionData, getActivity(), apiCallListener
            ) {
                    // Nested actions produced by the generic handler re-enter resolveActionItem,
                    // so each one is again offered to the view model before the fallback. The
                    // original apiCallListener is kept at every level.
                    item: ActionItemData?,
                    universalRvData: UniversalRvData?,
                    type: RVType?
                -> resolveActionItem(item, universalRvData, type, apiCallListener)
            }
        }
    }
    override fun onImageClick(data: CrystalSnippetDataType2) {
  resolveActionItem(data?.leftImage?.clickAction, data)

    }

    override fun onRightButtonClick(
        data: CrystalSnippetDataType2,
        apiCallListener: ApiCallbacks
    ) {
         // The request wrapping the click action and callback is stored on the view model before
         // resolving. This order means the state is already set when handleMapAction sees the same
         // action in the next call.
         viewModel.setCurrentState(CrystalActionRequest(data?.rightButton?.clickAction, apiCallListener))
        // Tagged with the bottom-sheet RV type and given the listener, unlike the left and middle
        // buttons, which resolve with defaults.
        resolveActionItem(
            data?.rightButton?.clickAction,
            data,
            RVType.CRYSTAL_BOTTOMSHEET_RV,
            apiCallListener
        )
    }

    override fun onMiddleButtonClick(data: CrystalSnippetDataType2) {
        resolveActionItem(data?.middleButton?.clickAction, data)

    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        // Only the action is passed, so the snippet is not available as context to the handlers.
        resolveActionItem(data?.clickAction)

    }

    override fun onActionClick(data: ActionItemData?) {
        resolveActionItem(data)

    }

    override fun onHeaderClicked(data: CrystalSnippetDataType1) {
       // The header tap uses the left image's action, not an action on the header itself.
       resolveActionItem(data.leftImage?.clickAction,data)

    }

    override fun onTagsSubmitted(id: Int, text: String?, selectedTagIdList: List<Int>) {


    }

    override fun onSubtitleClicked(data: CrystalSnippetDataType1) {
        resolveActionItem(data?.clickAction)

    }

    override fun fireDeeplink(url: String?) {
         (getActivity() as? Context)?.let {
             ActivityUtils.openDeeplink(it, url, null)

         }
    }

    override fun onActionClicked(
        data: ActionItemData?,
        universalRvData: UniversalRvData?
    ) {
        resolveActionItem(data,universalRvData)

    }

    override fun onSecondaryActionClicked(
        data: ActionItemData?,
        universalRvData: UniversalRvData?
    ) {
            resolveActionItem(data,universalRvData)

    }

    override fun submitSelection(id: Int, text: String, selectedTagIdList: List<Int>) {
        // Unlike onTagsSubmitted, this variant takes a non-null text and forwards the selection to
        // the view model.
        viewModel.submitSelection(id, text, selectedTagIdList)
    }


    override fun getServerTime(crystalGoldPlanTimer: CrystalGoldPlanTimer?): Long {
        // The value is whatever the view model computes as remaining time for the given timer;
        // nothing is measured here.
        return viewModel.getRemainingTime(crystalGoldPlanTimer)
    }

    override fun onTimerFinished() {
        // The end of a gold timer is turned into hiding the view model's loader.
        viewModel.hideLoader()
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        resolveActionItem(data?.bottomButton?.clickAction,data)

    }

    override fun onRightTextClicked(data: CrystalSnippetDataType1) {
        resolveActionItem(data?.rightButton?.clickAction,data)

    }

    override fun submitDishRating(dishRatingSnippetData: DishRatingSnippetData) {
        viewModel.submitDishRating(dishRatingSnippetData)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        resolveActionItem(data)
    }
    override fun onActionItem2Clicked(data: ActionItemData?) {
        resolveActionItem(data)
    }

    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        snippetData: TimelineDataType1?,
        viewAll: Boolean,
        type: String?
    ) {
        (data?.actionData as? UpdateSectionVisibilityAction)?.sectionVisibilityList?.forEach {
            // Every section in the visibility list is marked hidden or shown to match the
            // snippet's expanded state before the action runs. When snippetData is null, the flag
            // is set to null.
            it.shouldHide = snippetData?.isExpanded
        }
        // Named argument: favData stays at its default and only the timeline RV type is supplied.
        resolveActionItem(data,rvType = RVType.CRYSTAL_TIMELINE_RV)
       // Runs after the action is resolved, so the gold-active flag reflects viewAll only once the
       // visibility action has been handled.
       viewModel.setGoldActive(viewAll)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        resolveActionItem(data)

    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        resolveActionItem(data)

    }

    override fun onAdClicked(trackingHolder: TrackingHolder?) {
        // The bridge and its tracking handler are both optional; if either is null the click is
        // not tracked.
        AppBridgeHolder.bridge?.trackingHandler?.trackAdClicked(trackingHolder, null)

    }

    override fun onAdClosed(trackingHolder: TrackingHolder?) {
        // Closing an ad removes snippets by the fixed id "ad_snippet". The same id is used when a
        // fetch fails.
        viewModel.removeSnippets(mutableListOf("ad_snippet"))
    }

    override fun onAdFetched(isFetched: Boolean, trackingHolder: TrackingHolder?) {
        if (isFetched) {
            // A successful fetch is only tracked; the ad snippet stays in the list.
            AppBridgeHolder.bridge?.trackingHandler?.trackAdFetched(trackingHolder)
        } else {
            // A failed fetch removes the ad snippet, so an empty ad slot is not left on the page.
            viewModel.removeSnippets(mutableListOf("ad_snippet"))
        }
    }

    override fun onAdImpression(trackingHolder: TrackingHolder?) {

    }

    override fun onAdOpened(trackingHolder: TrackingHolder?) {

    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        resolveActionItem(data)

    }

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        universalRvData: ZCarouselGalleryRvData?
    ) {
        // The gallery type is read from its first item only. An empty or null list gives null, and
        // then no reset happens.
        val type = universalRvData?.data?.firstOrNull()?.type
        if ("type_48" == type) {
            // For "type_48" galleries the view model state is reset before the close action runs,
            // so the action sees the reset state.
            viewModel.resetState()
        }
        resolveActionItem(data,universalRvData)

    }

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        universalRvData: UniversalRvData
    ) {
        resolveActionItem(data,universalRvData)

    }

    override fun onCarouselGalleryItemClicked(item: CarouselItem) {
        // Only three item types are handled; any other type makes the tap do nothing. When the
        // cast to the expected data class fails, a null action is resolved.
        when (item.type) {
            "type_37" -> {
                resolveActionItem((item.data as? ImageTextSnippetDataType37)?.clickAction,item.data as? ImageTextSnippetDataType37)
            }
            "type_19" -> {
                 // Unlike type_37 and type_48, a type_19 item is resolved without its data as
                 // context.
                 resolveActionItem((item.data as? ImageTextSnippetDataType19)?.clickAction)
            }
            "type_48" -> {
                resolveActionItem((item.data as? ImageTextSnippetDataType48)?.clickAction,item.data as? ImageTextSnippetDataType48)
            }
        }
    }

    override fun onCarouselGalleryViewed(universalRvData: ZCarouselGalleryRvData?) {
        val type = universalRvData?.data?.firstOrNull()?.type
        // Viewing a "type_48" gallery, judged by its first item, triggers completeCheckout on the
        // view model. Other gallery types cause no call.
        if ("type_48" == type) {
            viewModel.completeCheckout()
        }
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        // The closure runs only if withActivity finds a live activity. Otherwise the copy tap is
        // dropped.
        withActivity(CrystalSnippetInteractionProviderV2ImplOnCopyTappedClosure(type))
    }
    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        resolveActionItem(buttonData?.clickAction)

    }
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        // Full-screen video is opened through withActivity as well, so it needs an activity that
        // is not finishing or destroyed.
        withActivity(CrystalSnippetInteractionProviderV2ImplOnFullScreenClickedClosure(videoData, playbackInfo))
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        resolveActionItem(data?.clickAction)

    }

    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListContainer,
        derivedView: View?
    ) {

    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        withActivity(CrystalSnippetInteractionProviderV2ImplOnImageTextSnippetType11ClickClosure(type))
    }

    override fun onImageTextSnippetType33CrossButtonClicked(
        snippetData: ImageTextSnippetDataType33?
    ) {

    }

    override fun onImageTextSnippetType33Clicked(snippetData: ImageTextSnippetDataType33?) {
        resolveActionItem(snippetData?.clickAction,snippetData)

    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        resolveActionItem(dataType16.clickAction,dataType16)

    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        resolveActionItem(type?.clickAction,type)

    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        // Both tracking calls run before the action and receive null lists when the snippet is
        // null. Type 21 follows the same order.
        VideoV14EventsTracker.trackWatchTabSnippetClicked(type?.trackingDataList)
        VideoV14EventsTracker.trackClevertapWatchTabSnippetClicked(type?.cleverTapTrackingDataList)
        resolveActionItem((type?.clickAction))

    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackWatchTabSnippetImpression(type?.trackingDataList)

    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1) {
        resolveActionItem(type?.clickAction,type)

    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackWatchTabSnippetClicked(type?.trackingDataList)
        VideoV14EventsTracker.trackClevertapWatchTabSnippetClicked(type?.cleverTapTrackingDataList)
        resolveActionItem((type?.clickAction))

    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackWatchTabSnippetImpression(type?.trackingDataList)

    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        resolveActionItem((type?.clickAction))

    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22) {
        VideoV14EventsTracker.trackWatchTabSnippetImpression(type?.trackingDataList)

    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        resolveActionItem((type?.clickAction))

    }
    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        resolveActionItem((type?.clickAction))

    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2) {
        resolveActionItem(type?.clickAction,type)

    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        // This snippet's action comes from its button data, not from a click action on the
        // snippet.
        resolveActionItem(type?.buttonData?.clickAction)

    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35) {
        resolveActionItem((type?.clickAction))

    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        resolveActionItem(type?.clickAction,type)

    }

    override fun onImageTextType43Click(clickAction: ActionItemData?) {
        resolveActionItem((clickAction))

    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        resolveActionItem(type?.clickAction,type)

    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        resolveActionItem(type?.clickAction,type)

    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        resolveActionItem(type?.clickAction,type)

    }
    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        resolveActionItem(type?.clickAction,type)

    }

    override fun onImageTextType8Click(snippet: ImageTextSnippetDataType8?) {
        resolveActionItem((snippet?.clickAction))

    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        resolveActionItem(type?.clickAction,type)

    }

    override fun onRestaurantClick(data: ZResCardBaseData?, clickActionData: ActionItemData?) {
        resolveActionItem(data?.clickAction,data)

    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        withActivity(CrystalSnippetInteractionProviderV2ImplOnShareButtonTappedClosure(type))
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        resolveActionItem((data.clickAction))

    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        // Analytics receives empty strings for a missing title or subtitle. The url is filled only
        // when the action is a DeeplinkActionData, otherwise it is empty.
        type?.apply {
            AnalyticsTracker.trackTextImageSnippetTapped(
                titleData?.text ?: "",
                subtitleData1?.text ?: "",
                (clickAction?.actionData as? DeeplinkActionData)?.url ?: ""
            )
        }
        // Resolution runs even when the snippet is null, in which case a null action is offered to
        // the handlers.
        resolveActionItem(type?.clickAction)

    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        resolveActionItem((type?.clickAction))

    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        // A banner is recorded as dismissed in preferences only when the snippet has an id. A null
        // snippet or id does nothing.
        type?.id?.apply {
            OrderPreferences.dismissBanner(this)
        }
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        resolveActionItem((type?.bottomButton?.clickAction))

    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        resolveActionItem(actionItemData)

    }

    override fun onTimelineContainerButtonClicked(rightButtonData: ButtonData?) {

    }

    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, sourceId: String) {

    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        resolveActionItem(type?.clickAction,type)

    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        // This tap bypasses resolveActionItem. It acts only when the action data is a
        // SingleServeCartDataModel; any other action type is ignored.
        val menuCartModel = type?.clickAction?.actionData as? SingleServeCartDataModel

        menuCartModel?.let {
            // The menu opens only while an activity is available, since it is used as the context.
            getActivity()?.let { context ->

                val bundle = Bundle().apply {
                    // The cart model is stored under the "init_model" key for the menu screen to
                    // read.
                    putParcelable("init_model", menuCartModel.menuCartModel)

                }
               // A missing restaurant id is sent as 0. The last argument is an empty string.
               OrderSDK.openMenu(it.resId ?: 0, context, bundle, null, "")
            }
        }


    }
    override fun onVideoCompleted(videoUrl: String, videoId: String) {

    }

    override fun onVideoShowcaseButtonClicked(
        clickAction: ActionItemData,
        data: ZVideoShowcaseSnippetData
    ) {
        resolveActionItem((clickAction))

    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        // The tap is tracked only when the bottom container has a button. The action is resolved
        // in either case.
        data?.bottomContainer
            ?.button
            ?.let {
                TrackingDispatcher.trackEvents(it, "tap")
            }
        resolveActionItem((clickAction))

    }

    override fun onZLanroMexSnippetType2ButtonTapped(buttonActionData: ActionItemData?, tabId: String?, itemId: String?) {
        resolveActionItem((buttonActionData))

    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String?, itemId: String?) {

    }

    override fun videoPlaybackEnded(): Boolean {
        // Always reports true, whatever video ended.
        return true
    }

    override fun onZViewPagerSnippetType1ItemClicked(clickActionData: ActionItemData?) {
        resolveActionItem((clickActionData))

    }

    override fun onZViewPagerSnippetType2ButtonTapped(buttonActionData: ActionItemData, tabId: String?, itemId: String?) {
        resolveActionItem((buttonActionData))

    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?) {

    }

    override fun onTipLoadingChanged(shouldShowLoader: Boolean?) {
        // The loader flag is passed on unchanged as the view model's crystal visibility, including
        // null.
        viewModel.setCrystalVisible(shouldShowLoader)

    }

    override fun onItemClick(crystalSnippetDataType6: CrystalSnippetDataType6) {
        resolveActionItem((crystalSnippetDataType6?.clickAction))

    }

    override fun onLinkClick(deeplink: String) {
       // Deeplinks from this snippet go through the view model, while fireDeeplink opens them
       // directly with the activity.
       viewModel.openDeepLink(deeplink)

    }

    override fun onActionClick(
        actionItemData: ActionItemData?,
        data: CrystalSnippetDataType6
    ) {
        resolveActionItem(actionItemData,data)

    }


    override fun onDeliveryInstructionActionClick(
        data: CartDeliveryInstructionData?,
        actionItemData: ActionItemData?
    ) {
        resolveActionItem(actionItemData,data)

    }

    override fun onDeliveryInstructionClick(data: CartDeliveryInstructionData?) {
        resolveActionItem(data?.clickAction,data)

    }

    override fun titleButtonClicked(item: TitleRvData) {
        resolveActionItem(item.buttonData?.clickAction,item)

    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>, timeVideoClicked: Long) {
        VideoV14EventsTracker.trackVideoShowcaseClicked(trackingDataList, timeVideoClicked)
    }
    override fun onButtonClick(crystalSnippetDataType4: CrystalSnippetDataType4) {
        resolveActionItem(crystalSnippetDataType4.clickAction,crystalSnippetDataType4)

    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String, isForward: Boolean?) {
          viewModel.updateCarousalGalleryCurrentItemId(itemId, isForward)
    }

    override fun onActionClicked(
        data: ActionItemData?,
        item: CrystalSnippetDataType3?
    ) {
        resolveActionItem(data,item)

    }

    override fun trackEvent(type: String, state: GoldSnippetType1State?) {
      viewModel.updateGoldSnippet(type, state)
    }
    override fun onRightButtonClick(
        data: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?
    ) {
        resolveActionItem(data,snippetData)

    }

    override fun onOpenTipCart(openTipCartAction: OpenTipCartAction) {
       viewModel.openTipCart(openTipCartAction)
    }

    override fun onItemClick(data: ActionItemData?) {
        resolveActionItem(data)

    }




    override fun onOrderClicked(order: ActiveOrder) {
        viewModel.selectOrder(order)
    }

    override fun onDishRatingChanged(data: DishRatingSnippetData) {
        // A rating change goes through submitDishRating, which forwards it to the view model, so
        // both entry points share one path.
        submitDishRating(data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30) {
        resolveActionItem(data.clickAction, data)
    }

    override fun onType36ItemClicked(item: ImageTextSnippetDataType38) {
        resolveActionItem(item.clickAction, item)
    }

    // A text row's tap runs the action its text carries.
    override fun onItemClick(v: View, item: ZTextViewItemRendererData?) {
        // The whole text item, not the View, is passed as context.
        resolveActionItem(item?.textViewItemData?.action, item)
    }

    override fun onItemAction(
        actionItemData: ActionItemData,
        data: UniversalRvData?,
        rvType: RVType?,
        callback: ApiCallbacks?
    ) {
        // The only callback that forwards all four arguments unchanged, including the caller's RV
        // type and callback.
        resolveActionItem(actionItemData, data, rvType, callback)
    }
}
