package com.library.zomato.ordering.home.repo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.carousel.CarouselGalleryView
import app.carousel.CarouselItem
import app.common.ActivityUtils
import app.home.observers.ScrollToItemListener
import app.snippet.textsnippet.type10.TextSnippetType6Interaction
import app.ui.rv.data.HorizontalListContainer
import app.ui.tag.type1.TagLayoutType1Interaction
import app.ui.tag.type2.TagLayoutType2Interaction
import app.ui.timeline.type1.TimelineInteraction
import app.ui.tvswitch.TvSwitchInteraction
import app.viewpager.type6.ViewPagerType6Interaction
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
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
import kit.app.ordering.core.listeners.OrderingSnippetInteraction
import kit.ui.lib.snippets.ads.callbacks.AdInteraction
import kit.ui.lib.snippets.buttons.CollapsibleButtonInteraction
import kit.ui.lib.snippets.organisms.common.accordions.type1.AccordionType1Interaction
import kit.ui.lib.snippets.organisms.common.calculations.type1.CalculationsInteraction
import kit.ui.lib.snippets.organisms.common.inputs.forms.type1.views.FormSnippetInteraction
import kit.ui.lib.snippets.organisms.common.inputs.toggles.views.ToggleButtonInteraction
import kit.ui.lib.snippets.organisms.common.listeners.accordiontype3.AccordionType3Interaction
import kit.ui.lib.snippets.organisms.common.listeners.accordiontype5.views.AccordionType5Interaction
import kit.ui.lib.snippets.organisms.common.listeners.actionsnippets.ActionSnippetInteraction
import kit.ui.lib.snippets.organisms.common.listeners.buttons.ButtonSnippetInteraction
import kit.ui.lib.snippets.organisms.common.listeners.expandables.ExpandableTextInteraction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype1.ImageTextType1Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype10.ImageTextType10Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype11.ImageTextType11Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype12.ImageTextType12Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype13.ImageTextType13Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype14.ImageTextType14Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype16.views.ImageTextType16Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype17.views.ImageTextType17Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype18.views.ImageTextType18Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype2.ImageTextType2Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype21.views.ImageTextType21Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype22.ImageTextType22Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype23.ImageTextType23Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype24.ImageTextType24Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype25.views.ImageTextType25Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype26.views.ImageTextType26Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype28.ImageTextType28Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype29.views.ImageTextType29Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype3.ImageTextType3Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype30.ImageTextType30Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype31.ImageTextType31Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype32.views.ImageTextType32Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype33.views.ImageTextType33Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype35.ImageTextType35Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype38.ImageTextType38Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype39.ImageTextType39Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype4.ImageTextType4Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype40.ImageTextType40Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype41.views.ImageTextType41Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype42.views.ImageTextType42Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype43.views.ImageTextType43Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype5.ImageTextType5Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype6.ImageTextType6Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype7.ImageTextType7Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype8.ImageTextType8Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype9.ImageTextType9Interaction
import kit.ui.lib.snippets.organisms.common.listeners.infolist.InfoListItemData
import kit.ui.lib.snippets.organisms.common.listeners.infolist.views.InfoListInteraction
import kit.ui.lib.snippets.organisms.common.listeners.tags.type3.views.TagLayoutType3Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype1.views.V2ImageTextType1Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10.V2ImageTextType10Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype13.V2ImageTextType13Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype14.views.V2ImageTextType14Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype15.V2ImageTextType15Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype16.views.V2ImageTextType16Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype17.views.V2ImageTextType17Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype18.V2ImageTextType18Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype2.views.V2ImageTextType2Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype20.V2ImageTextType20Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype23.V2ImageTextType23Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype3.views.V2ImageTextType3Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype6.V2ImageTextType6Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype7.V2ImageTextType7Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype9.V2ImageTextType9Interaction
import kit.ui.lib.snippets.organisms.common.media.player.views.VideoPlayerInteraction
import kit.ui.lib.snippets.organisms.common.media.showcase.views.VideoShowcaseInteraction
import kit.ui.lib.snippets.organisms.common.multiline.type1.views.MultilineTextInteraction
import kit.ui.lib.snippets.organisms.common.plans.PlanWidgetInteraction
import kit.ui.lib.snippets.organisms.common.plans.savings.views.SavingsInteraction
import kit.ui.lib.snippets.organisms.common.plans.widgets.type1.PlanWidgetType1Interaction
import kit.ui.lib.snippets.organisms.common.plans.widgets.type2.PlanWidgetType2Interaction
import kit.ui.lib.snippets.organisms.common.restaurants.RestaurantCardInteraction
import kit.ui.lib.snippets.organisms.common.share.type1.views.ShareSnippetInteraction
import kit.ui.lib.snippets.organisms.common.texts.type10.views.TextSnippetType10Interaction
import kit.ui.lib.snippets.organisms.common.texts.type2.views.TextSnippetType2Interaction
import kit.ui.lib.snippets.organisms.common.tickers.type2.views.TickerInteraction
import kit.ui.lib.snippets.organisms.common.video.VideoFullScreenInteraction
import kit.ui.lib.snippets.organisms.common.video.VideoPlaybackStateInteraction
import kit.ui.lib.snippets.organisms.common.video.VideoTrackingInteraction
import kit.ui.lib.snippets.organisms.common.viewpagers.type2.views.ViewPagerType2Interaction
import kit.ui.lib.snippets.utils.rv.SectionHeaderInteraction
import kit.ui.lib.snippets.utils.rv.TitleButtonInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.ErrorStateInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.RetryInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.StaggeredRvInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.TextSnippetViewHolder
import kit.ui.lib.snippets.utils.rv.viewholders.headers.SectionHeaderViewHolder
import kit.ui.lib.snippets.utils.rv.viewholders.lists.HorizontalListInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.lists.HorizontalListViewHolder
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
) : BaseSnippetInteractionProvider {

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

    override fun fireAction(actionItem: ActionItemData, trackingData: BaseTrackingData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun updateCarousalGalleryCurrentItemId(newActiveId: String?, isActiveCardFullyVisible: Boolean?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun titleButtonClicked(data: TitleRvData?) {
        handleClickActionEvent(data?.clickAction, null)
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

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData?>?, adapterPosition: Long) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun getLocationSearchSource(): LocationSearchSource? = null

    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun trackSoundToggle(videoData: BaseVideoData, isSoundOn: Boolean, adapterPosition: Long) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun onFullScreenClicked(videoData: BaseVideoData?, playbackInfo: PlaybackInfo?) {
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

    override fun handleFormField(formFieldData: FormFieldData?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onToggleInteracted(zButtonData: ToggleButtonData?, selectedValue: String?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZLanroMexSnippetType2ButtonTapped(actionItem: ActionItemData?, url: String?, widgetState: String?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onTimelineFooterRightIconClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onZLanroMexSnippetType2ItemSelected(selectedId: String?, url: String?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onTextSnippetType10Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16?) {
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

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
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
        handleClickActionEvent(data?.clickAction, null)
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
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?) {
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

    override fun onImageTextType1V2Click(dataType: V2ImageTextSnippetDataType1) {
        handleClickActionEvent(dataType.clickAction, null)
    }

    override fun onImageTextType2Click(dataType: ImageTextSnippetDataType2) {
        handleClickActionEvent(dataType.clickAction, null)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2) {
        handleClickActionEvent(data.clickAction, null)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3) {
        handleClickActionEvent(data.clickAction, null)
    }

    override fun onTimelineType1RightIconClicked(actionItem: ActionItemData, data: TimelineDataType1?, isFromResInfoFlow: Boolean, rUrl: String) {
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
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onRatingInfoClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onTextSnippetType2Clicked(data: ActionItemData?) {
        handleClickActionEvent(data, null)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onBottomRightButtonClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onHeaderType4RightButtonClicked(buttonData: SectionHeaderType4Data?) {
        handleClickActionEvent(buttonData?.clickAction, null)
    }

    override fun onRightTextTapped(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData?,videoShowcaseData:ZVideoShowcaseSnippetData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onType39ViewImpression(view: WeakReference<View?>?, data: ImageTextSnippetDataType39?) {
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

    override fun onZViewPagerSnippetType2ButtonTapped(actionItem: ActionItemData?, url: String?, buttonState: String?) {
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
        handleClickActionEvent(data?.clickAction, null)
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

    override fun onActionButtonClicked(actionId: String?, actionType: String?, actionTxt: String?,actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionItem:ActionItemData,data:UniversalRvData) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onCarouselCloseIconClicked(actionItem:ActionItemData?, item:ZCarouselGalleryRvData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onSnippetClicked(data:ImageTextSnippetDataType12?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onSnippetClicked(data:ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onImageTextType43Click(data:ActionItemData?) {
        handleClickActionEvent(data, null)
    }

    override fun onHorizontalRailImpression(container: HorizontalListContainer?, v: View?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onBGActionButtonClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselItem) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18) {
        handleClickActionEvent(data.clickAction, null)
    }

    override fun onButtonClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData) {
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
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onFocusChange(isFocused: Boolean) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZTextSnippetType6ButtonClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data) {
        handleClickActionEvent(data.clickAction, null)
    }

    override fun onLanroMexSnippetType3Click(view: View?, data: LanroMexSnippetDataType3) {
        handleClickActionEvent(data.clickAction, null)
    }

    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onRetryClicked() {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun onRestaurantClick(data:ZResCardBaseData,actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1) {
        handleClickActionEvent(data.clickAction, null)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3) {
        handleClickActionEvent(data.clickAction, null)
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

    override fun onActionItemClicked(actionItem: ActionItemData?,isIntermediateAction:Boolean) {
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
        handleClickActionEvent(data?.clickAction, null)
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

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData?, zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?) {
        handleClickActionEvent(clickAction, null)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun OnImageTextSnippetClicked13(type13Data: ImageTextSnippetDataType13) {
        handleClickActionEvent(type13Data.clickAction, null)
    }

    override fun onItemClicked(data: RailItemsData?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onItemClicked(data: InfoListItemData?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData) {
        handleClickActionEvent(data.clickAction, null)
    }

    override fun onMultilineTextSnippet1Clicked(dataType27: MultilineTextSnippetDataType1) {
        handleClickActionEvent(dataType27.clickAction, null)
    }

    override fun onMultilineButtonClicked(actionItem: ActionItemData?, snippetData: MultilineTextSnippetDataType1?) {
        handleClickActionEvent(actionItem, null)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onZV2ImageTextSnippetType20Clicked(anchor: View?, data: V2ImageTextSnippetDataType20?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, formData: CharSequence, view: View?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun onZV2ImageTextSnippetType22StepperIncrease(snippetData: ZV2ImageTextSnippetDataType22?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZV2ImageTextSnippetType22StepperDecrease(snippetData: ZV2ImageTextSnippetDataType22?) {
        // Only a screen that keeps this state (a cart, a form, a tracker) acts on it, by overriding this.
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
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

    override fun onVideoCompleted(id1: String?, id2: String?) {
        // Only a screen that keeps this state (a list, a player, a tracker) acts on it, by overriding this.
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        handleClickActionEvent(data?.clickAction, null)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        handleClickActionEvent(data?.clickAction, null)
    }
}
