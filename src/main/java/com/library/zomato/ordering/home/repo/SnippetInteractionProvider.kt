package com.library.zomato.ordering.home.repo

import app.core.state.AppBridgeHolder
import f.b.b.a.tracking.TrackingHolder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import androidx.fragment.app.FragmentActivity
import app.carousel.CarouselGalleryView
import app.carousel.CarouselItem
import app.common.ActivityUtils
import app.home.observers.ScrollToItemListener
import app.snippet.textsnippet.type10.TextSnippetType6View.TextSnippetType6Interaction
import app.ui.rv.data.HorizontalListContainer
import app.ui.tag.type1.TagLayoutType1View.TagLayoutType1Interaction
import app.ui.tag.type2.TagLayoutType2View.TagLayoutType2Interaction
import app.ui.timeline.type1.TimelineType1View.TimelineInteraction
import app.ui.tvswitch.TvSwitchInteraction
import app.viewpager.type6.ViewPagerType6View.ViewPagerType6Interaction
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineType2VH
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.ads.admob.AdMobUtil
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import app.obvilia.carousel.ZObviLiaViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.RailItemsData
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.lang.ref.WeakReference
import kit.app.ordering.core.home.snippets.rv.renderers.HomeSnippetRenderer
import app.ui.snippet.listener.ActionHandler as OrderingSnippetInteraction
import app.toast.ActionCardViewHolder.ActionHandler as AdInteraction
import ui.rv.snap.CollapsibleItemClickListener as CollapsibleButtonInteraction
import app.ui.snippet.accordion.AccordionViewHolder.Interaction as AccordionType1Interaction
import snippet.calculation.CalculationsSnippetView.CalculationItemListener as CalculationsInteraction
import form.snippet.FormSnippetListener as FormSnippetInteraction
import app.ui.callbacks.ToggleListener as ToggleButtonInteraction
import app.ui.accordion.type3.AccordionSnippetType3View.Type3Interaction as AccordionType3Interaction
import app.ui.accordion.type5.AccordionSnippetType5View.Type5Interaction as AccordionType5Interaction
import ui.snippet.actiontype3.ActionSnippetType3Interaction as ActionSnippetInteraction
import app.vallavo.ButtonClickListener as ButtonSnippetInteraction
import app.snippet.lanromex.type2.LanroMexSnippetType2View.Interaction as ExpandableTextInteraction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype1.ImageTextType1Interaction
import snippet.imagetext.type10.ImageTextType10ClickListener as ImageTextType10Interaction
import app.snippets.imagetext.type11.ImageTextSnippetType11Interaction as ImageTextType11Interaction
import app.ui.snippet.imagetext.type12.ImageTextType12View.ImageTextType12Listener as ImageTextType12Interaction
import app.snippet.imagetext.type13.ImageTextType13View.ImageTextType13Listener as ImageTextType13Interaction
import snippets.imagetext.type14.ImageTextType14Snippet.Type14Interaction as ImageTextType14Interaction
import app.imagetext.type16.ImageTextType16Listener as ImageTextType16Interaction
import snippet.imagetext.type17.ImageTextType17Listener as ImageTextType17Interaction
import app.snippets.imagetext.type18.ImageTextType18Listener as ImageTextType18Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype2.ImageTextType2Interaction
import ui.snippet.imagetext.type21.ImageTextType21View.ImageTextType21Listener as ImageTextType21Interaction
import app.imagetext.type22.ImageTextType22Listener as ImageTextType22Interaction
import app.imagetext.type23.ImageTextType23ClickListener as ImageTextType23Interaction
import app.ui.infinitybanner.InfinityHomeBanner.SnippetInteractionListener as ImageTextType24Interaction
import imagetext.type25.ImageTextType25View.ImageTextType25ClickListener as ImageTextType25Interaction
import app.snippet.imagetext.type26.ImageTextType26View.Interaction as ImageTextType26Interaction
import snippet.imagetext.type28.ImageTextType28View.Listener as ImageTextType28Interaction
import ui.imagetext.type29.ImageTextType29Snippet.Type29Interaction as ImageTextType29Interaction
import app.imagetext.type3.ImageTextSnippetType3Listener as ImageTextType3Interaction
import app.ui.rv.snippets.ImageTextType30ClickListener as ImageTextType30Interaction
import app.ui.rv.snippets.ImageTextType31ClickListener as ImageTextType31Interaction
import app.ui.kit.core.snippets.views.imagetext.type32.ImageTextSnippetType32Interaction as ImageTextType32Interaction
import ui.snippet.imagetext33.ImageTextType33Interaction
import app.snippet.imagetext.type35.Type35ClickListener as ImageTextType35Interaction
import app.ui.imagetext.type38.ImageTextSnippetType38View.Interaction as ImageTextType38Interaction
import app.snippets.imagetext.type39.ImageTextSnippetType39View.Type39Interaction as ImageTextType39Interaction
import app.snippet.imagetext.type4.ImageTextType4Listener as ImageTextType4Interaction
import snippets.imagetext.type40.ImageTextType40Snippet.Type40Interaction as ImageTextType40Interaction
import app.imagetext.type41.ImageTextType41Listener as ImageTextType41Interaction
import snippet.imagetext.type42.ImageTextType42Listener as ImageTextType42Interaction
import ui.imagetext.type43.Type43Interaction as ImageTextType43Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype5.ImageTextType5Interaction
import ui.snippet.imagetext.type6.ImageTextType6Listener as ImageTextType6Interaction
import ui.snippet.imagetext.type7.ImageTextType7Listener as ImageTextType7Interaction
import app.imagetext.type8.ImageTextType8Listener as ImageTextType8Interaction
import app.imagetext.type9.ImageTextType9ClickListener as ImageTextType9Interaction
import kit.ui.lib.snippets.organisms.common.listeners.infolist.InfoListItemData
import kit.ui.lib.snippets.organisms.common.listeners.infolist.views.InfoListInteraction
import app.ui.snippets.tagtype3.TagLayoutType3View.TagInteractionListener as TagLayoutType3Interaction
import app.imagetext.v2type1.ImageTextV2ClickListener as V2ImageTextType1Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10.V2ImageTextType10Interaction
import snippet.imagetext.type13.V2ImageTextSnippetType13View.Interaction as V2ImageTextType13Interaction
import app.ui.imagetext.type14.ImageTextType14Listener as V2ImageTextType14Interaction
import ui.snippet.imagetext.type15.Interaction as V2ImageTextType15Interaction
import app.ui.snippet.imagetext.type16.ImageTextType16View.Type16TapListener as V2ImageTextType16Interaction
import app.snippet.imagetext.v2type17.V2ImageTextType17View.V2ItemClickListener as V2ImageTextType17Interaction
import app.imagetext.v2type18.V2ImageTextSnippetType18Listener as V2ImageTextType18Interaction
import app.imagetext.v2type2.V2ImageTextSnippetType2Listener as V2ImageTextType2Interaction
import app.ui.snippet.imagetext.v2.V2SnippetInteraction as V2ImageTextType20Interaction
import app.imagetext.v2type23.V2ImageTextSnippetType23Listener as V2ImageTextType23Interaction
import ui.snippet.imagetext.ImageTextSnippetInteraction as V2ImageTextType3Interaction
import app.ui.kit.core.snippets.views.imagetext.v2type6.ImageTextType6V2Interaction as V2ImageTextType6Interaction
import ui.snippet.imagetextv2.ImageTextType7V2Interaction as V2ImageTextType7Interaction
import app.snippet.imagetext.v2type9.V2Type9ClickListener as V2ImageTextType9Interaction
import app.video.showcase.VideoShowcaseViewRenderer.VideoCompletionListener as VideoPlayerInteraction
import app.video.showcase.VideoShowcaseViewRenderer.VideoPlaybackInteraction as VideoShowcaseInteraction
import app.ui.snippet.multiline.MultilineTextSnippetView.Interaction as MultilineTextInteraction
import app.ui.callbacks.ActionItemListener as PlanWidgetInteraction
import app.savings.type1.SavingSnippetType1View.SavingSnippetInteraction as SavingsInteraction
import app.cart.viewmodel.ActionButtonViewModel.ActionButtonCallback as PlanWidgetType1Interaction
import app.restaurant.viewholders.AccordionActionsListener
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import ui.rv.snap.ActionItemClickListener as PlanWidgetType2Interaction
import app.ui.callbacks.RestaurantClickListener as RestaurantCardInteraction
import app.ui.snippet.share.ShareSnippetView.Interaction as ShareSnippetInteraction
import app.snippet.textsnippet.type10.TextSnippetType10ViewHolder.TextSnippetType10ClickListener as TextSnippetType10Interaction
import app.ui.rv.snippets.TextType2Delegate.TextType2ClickListener as TextSnippetType2Interaction
import ticker.listener.TickerSnippetListener as TickerInteraction
import app.video.controls.ui.VideoPlaybackListener as VideoFullScreenInteraction
import kit.ui.lib.snippets.organisms.common.video.VideoPlaybackStateInteraction
import app.editorial.review.ui.EvdaVanVideoHolder.VideoTrackingListener as VideoTrackingInteraction
import f.b.b.a.a.a.g0.viewpagertype2.ViewPagerSnippetType2View.ViewPagerInteraction as ViewPagerType2Interaction
import app.snippet.header.HeaderType4Listener as SectionHeaderInteraction
import app.ui.callbacks.TitleButtonListener as TitleButtonInteraction
import app.ui.rv.snippets.ErrorButtonListener as ErrorStateInteraction
import app.menucart.rv.delegates.RetryOverlayDelegate.RetryListener as RetryInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.StaggeredRvInteraction
import app.snippet.textsnippet.type11.TextSnippetType11View.RatingInfoClickListener
import app.ui.text.item.SectionHeaderViewHolder.SectionHeaderListener
import app.rv.holders.HorizontalListRenderer.RailImpressionListener as HorizontalListInteraction
import app.ui.kit.core.snippets.views.imagetext.vallavo.ItemInteractionListener
import snippet.textsnippet.TextSnippetType3Interaction
import snippets.imagetext.v2type19.V2ImageTextType19Interaction

/**
 * The snippet interaction handler that screens hand to their renderers: a click on a snippet is
 * turned into its action item and dispatched on the host activity (deeplinks, sheets, sharing,
 * gallery, login-gated actions...). Screens subclass it to take over the callbacks they own.
 * The activity is held weakly, so a provider kept by a view model does not leak it.
 *
 * @param source the interaction source key of the screen, e.g. "key_interaction_source_home".
 * @param screenId the id of the screen that raised the interaction, if it has one.
 * @param scrollToItemInteraction the screen that scrolls its list for a scroll-to-item action.
 */
open class SnippetInteractionProvider @JvmOverloads constructor(
    activity: FragmentActivity?,
    val source: String,
    val screenId: String? = null,
    var scrollToItemInteraction: ScrollToItemListener? = null
) : BaseSnippetInteractionProvider, AccordionActionsListener {

    var activityWeakReference: WeakReference<FragmentActivity>? = WeakReference(activity)

    /** Runs the block on the host activity, unless it is gone or finishing. */
    protected fun runOnActivity(block: (FragmentActivity) -> Unit) {
        activityWeakReference?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let(block)
    }

    /** Dispatches a click action with no snippet context. */
    open fun handleClick(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun handleClickActionEvent(actionItem: ActionItemData?, clickHandlerData: SnippetClickHandlerData?) {
        val actionData = actionItem?.actionData ?: return
        runOnActivity(SnippetInteractionProviderHandleClickActionEventClosure(this, actionData, clickHandlerData, actionItem))
    }

    override fun handleButtonClickInteraction(actionItem: ActionItemData?) {
        runOnActivity(SnippetInteractionProviderHandleButtonClickInteractionClosure(actionItem))
    }

    /**
     * Opens the deeplink on the host activity; the snippet's title, image and postback params go
     * along as extras for the opened page.
     */
    open fun hitDeepLinkEvent(url: String, title: String?, imageUrl: String?, postbackParams: String?) {
        runOnActivity { activity ->
            val extras = Bundle().apply {
                title?.let { putString("title", it) }
                imageUrl?.let { putString("image_url", it) }
                postbackParams?.let { putString("postback_params", it) }
            }
            ActivityUtils.openDeepLink(activity, url, extras)
        }
    }

    /** Opens the photo gallery on the action's images, each as a prefetched photo. */
    open fun handleGalleryActionData(actionData: OpenGalleryActionData) {
        val photos = ArrayList<ZPhotoDetails>()
        actionData.images?.forEach { image ->
            val details = ZPhotoDetails()
            details.setUrl(image.url)
            details.setExists(true)
            details.setId("open_gallery")
            photos.add(details)
        }
        if (photos.isEmpty()) return
        runOnActivity(SnippetInteractionProviderHandleGalleryActionDataClosure2(photos, actionData))
    }

    override fun fireAction(actionItem: ActionItemData?, trackingData: BaseTrackingData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun updateCarousalGalleryCurrentItemId(newActiveId: String, isActiveCardFullyVisible: Boolean?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun titleButtonClicked(data: TitleRvData) {
        handleClickActionEvent(data.buttonData?.clickAction, null)
    }

    override fun onProviderCleared() {
        activityWeakReference?.clear()
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun fireDeeplink(deeplink: String?) {
        deeplink?.takeIf { it.isNotBlank() }?.let { hitDeepLinkEvent(it, null, null, null) }
    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>, adapterPosition: Long) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun getLocationSearchSource(): LocationSearchSource? = null

    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun trackSoundToggle(videoData: BaseVideoData, isSoundOn: Boolean, adapterPosition: Long) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        runOnActivity(SnippetInteractionProviderOnFullScreenClickedClosure(videoData, playbackInfo))
    }

    override fun trackVideoLag(videoData: BaseVideoData, adapterPosition: Long, screenLocation: String) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun trackPlay(videoData: BaseVideoData, adapterPosition: Long, duration: Long, is4G: Boolean, nitroEnabled: Boolean) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun trackPause(videoData: BaseVideoData, adapterPosition: Long, duration: Long, is4G: Boolean, nitroEnabled: Boolean) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun trackError(videoData: BaseVideoData) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun handleFormField(formFieldData: FormFieldData) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onToggleInteracted(zButtonData: ToggleButtonData?, selectedValue: String) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZLanroMexSnippetType2ButtonTapped(actionItem: ActionItemData?, url: String?, widgetState: String?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        handleClickActionEvent(data?.bottomButton?.clickAction, null)
    }

    override fun onTimelineFooterRightIconClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onZLanroMexSnippetType2ItemSelected(selectedId: String?, url: String?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onTextSnippetType10Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(data?.button?.clickAction, null)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        handleClickActionEvent(data?.actionitemData, null)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        handleClickActionEvent(data?.actionItemData, null)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onType36ItemClicked(data: ImageTextSnippetDataType38) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType1Click(dataType: ImageTextSnippetDataType1) {
        handleClickActionEvent(dataType.clickAction, null)
    }

    override fun onImageTextType1V2Click(dataType: V2ImageTextSnippetDataType1?) {
        handleClickActionEvent(dataType?.actionitemData, null)
    }

    override fun onImageTextType2Click(dataType: ImageTextSnippetDataType2) {
        handleClickActionEvent(dataType.clickAction, null)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(data?.actionitemData, null)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        handleClickActionEvent(data?.actionitemData, null)
    }

    override fun onTimelineType1RightIconClicked(actionItem: ActionItemData?, data: TimelineDataType1?, isFromResInfoFlow: Boolean, rUrl: String?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction, null)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction, null)
    }

    override fun onType14ItemClicked(item: Any?) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(data?.subtitleTailButton?.clickAction, null)
    }

    override fun onRatingInfoClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    /** The rows of each closed accordion, by the accordion's identity (its data changes as it opens). */
    private val closedAccordionRows = java.util.IdentityHashMap<AccordionType2Data, List<UniversalRvData>>()

    /** The list on the screen that shows [data] at [position] takes the rows under it out, or puts them back. */
    override fun onAccordionItemToggled(position: Int, data: AccordionType2Data) = runOnActivity { activity ->
        val list = generateSequence(listOf<View>(activity.window.decorView)) { views ->
            views.flatMap { view -> (view as? ViewGroup)?.let { group -> (0 until group.childCount).map { group.getChildAt(it) } } ?: emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().mapNotNull { (it as? RecyclerView)?.adapter as? UniversalAdapter }
            .firstOrNull { it.getItems().getOrNull(position) === data } ?: return@runOnActivity
        data.isExpanded = !data.isExpanded
        val items = ArrayList(list.getItems())
        if (data.isExpanded) {
            closedAccordionRows.remove(data)?.let { items.addAll(position + 1, it) }
        } else {
            val rows = items.subList(position + 1, minOf(items.size, position + 1 + data.childCount))
            closedAccordionRows[data] = rows.toList()
            rows.clear()
        }
        list.replaceItems(items)
    }

    override fun onActionClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData, null)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        handleClickActionEvent(data?.rightButton?.clickAction, null)
    }

    override fun onTextSnippetType2Clicked(data: ActionItemData) {
        handleClickActionEvent(data, null)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        handleClickActionEvent(data?.sectionHeaderData?.bottomButton?.clickAction, null)
    }

    override fun onBottomRightButtonClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onHeaderType4RightButtonClicked(buttonData: SectionHeaderType4Data?) {
        handleClickActionEvent(buttonData?.rightButton?.clickAction, null)
    }

    override fun onRightTextTapped(actionItem: ActionItemData) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData, videoShowcaseData: ZVideoShowcaseSnippetData) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onZViewPagerSnippetType2ItemSelected(selectedId: String?, url: String?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZViewPagerSnippetType2ButtonTapped(actionItem: ActionItemData, url: String?, buttonState: String?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItem: ActionItemData?, data: ViewPagerSnippetType6Data?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        runOnActivity(SnippetInteractionProviderOnOrderHistoryType1SnippetTitleContainerLongPressedClosure(data))
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onCopyTapped(type1Data: ZShareSnippetDataType1?) {
        runOnActivity(SnippetInteractionProviderOnCopyTappedClosure(type1Data))
    }

    override fun onShareButtonTapped(snippetData: ZShareSnippetDataType1?) {
        runOnActivity(SnippetInteractionProviderOnShareButtonTappedClosure(snippetData))
    }

    override fun onTextSnippetType9RatingChanged(actionItem: ActionItemData?,rating: Int) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onActionButtonClicked(actionId: String, actionType: String, actionTxt: String, actionItem: ActionItemData) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionItem: ActionItemData?, data: UniversalRvData) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onCarouselCloseIconClicked(actionItem:ActionItemData?, item:ZCarouselGalleryRvData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onSnippetClicked(data:ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType43Click(data:ActionItemData?) {
        handleClickActionEvent(data, null)
    }

    override fun onHorizontalRailImpression(container: HorizontalListContainer, v: View?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onBGActionButtonClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselItem) {
        // The item's click action is resolved by its type; other types ignore the tap.
        when (item.type) {
            "type_19" -> handleClickActionEvent((item.data as? ImageTextSnippetDataType19)?.clickAction, null)
            "type_16" -> handleClickActionEvent((item.data as? ImageTextSnippetDataType16)?.clickAction, null)
            "media_image_1" -> handleClickActionEvent((item.data as? MediaSnippetType1Data)?.clickAction, null)
        }
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onButtonClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35) {
        handleClickActionEvent(data.clickAction, null)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onFocusChange(isFocused: Boolean) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZTextSnippetType6ButtonClicked(actionItem: ActionItemData) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    /** The stepper's tap runs its click action (a nutrition item's opens the item's sheet). */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        handleClickActionEvent(data?.stepperData?.clickAction, null)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        handleClickActionEvent(data?.bottomButton?.clickAction, null)
    }

    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onRetryClicked() {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    /** A tapped card runs its own click action; the card helper hands its secondary action as [actionItem]. */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?) {
        handleClickActionEvent(data?.clickAction ?: actionItem, null)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        handleClickActionEvent(data?.actionItemData, null)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        handleClickActionEvent(data?.rightButton?.clickAction, null)
    }

    override fun onSavingsSnippetBottomContainerClicked(actionItem: ActionItemData?,dataType1:ZSavingSnippetDataType1?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onActionItemClicked(actionItem: ActionItemData, isIntermediateAction: Boolean) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        handleClickActionEvent(data?.actionItemData, null)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        runOnActivity(SnippetInteractionProviderOnImageTextSnippetType11ClickClosure(data))
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9) {
        handleClickActionEvent(data.bottomButton.clickAction, null)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        handleClickActionEvent(data?.actionItemData, null)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData, zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27) {
        handleClickActionEvent(clickAction, null)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun OnImageTextSnippetClicked13(type13Data: ImageTextSnippetDataType13?) {
        handleClickActionEvent(type13Data?.clickAction, null)
    }

    override fun onItemClicked(data: RailItemsData?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onItemClicked(data: InfoListItemData?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onItemClicked(item: ZObviLiaViewRvDataItem) {
        handleClickActionEvent((item.itemData as? ImageTextSnippetDataType1)?.clickAction, null)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData) {
        handleClickActionEvent(data.clickAction, null)
    }

    override fun onMultilineTextSnippet1Clicked(dataType27: MultilineTextSnippetDataType1?) {
        handleClickActionEvent(dataType27?.bottomButtonData?.clickAction, null)
    }

    override fun onMultilineButtonClicked(actionItem: ActionItemData?, snippetData: MultilineTextSnippetDataType1?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onZV2ImageTextSnippetType20Clicked(anchor: View, data: V2ImageTextSnippetDataType20?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, formData: CharSequence?, view: View?) {
        handleClickActionEvent(data?.actionButton?.clickAction ?: data?.actionItemData, null)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZV2ImageTextSnippetType22StepperIncrease(snippetData: ZV2ImageTextSnippetDataType22) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZV2ImageTextSnippetType22StepperDecrease(snippetData: ZV2ImageTextSnippetDataType22) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onVideoCompleted(id1: String, id2: String) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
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
        // Only a screen that keeps the ad slot (a list, a tracker) acts on it, by overriding this.
    }

    override fun onAdOpened(trackingDataProvider: TrackingHolder?) {
        // Only a screen that keeps the ad slot (a list, a tracker) acts on it, by overriding this.
    }

    override fun onAdClosed(trackingDataProvider: TrackingHolder?) {
        // Only a screen that keeps the ad slot (a list, a tracker) acts on it, by overriding this.
    }
}
