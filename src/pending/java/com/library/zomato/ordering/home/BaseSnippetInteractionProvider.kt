package com.library.zomato.ordering.home

import android.view.View
import kit.app.ordering.core.home.snippets.rv.renderers.HomeSnippetRenderer
import kit.app.ordering.core.listeners.OrderingSnippetInteraction
import app.ui.tvswitch.TvSwitchInteraction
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
import app.carousel.CarouselGalleryView
import app.carousel.CarouselItem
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
import app.ui.tag.type1.TagLayoutType1Interaction
import app.ui.tag.type2.TagLayoutType2Interaction
import kit.ui.lib.snippets.organisms.common.listeners.tags.type3.views.TagLayoutType3Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype1.views.V2ImageTextType1Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10.V2ImageTextType10Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype13.V2ImageTextType13Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype14.views.V2ImageTextType14Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype15.V2ImageTextType15Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype16.views.V2ImageTextType16Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype17.views.V2ImageTextType17Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype18.V2ImageTextType18Interaction
import snippets.imagetext.v2type19.V2ImageTextType19Interaction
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
import snippet.textsnippet.TextSnippetType3Interaction
import kit.ui.lib.snippets.organisms.common.texts.type10.views.TextSnippetType10Interaction
import kit.ui.lib.snippets.organisms.common.texts.type2.views.TextSnippetType2Interaction
import app.snippet.textsnippet.type10.TextSnippetType6Interaction
import kit.ui.lib.snippets.organisms.common.tickers.type2.views.TickerInteraction
import app.ui.timeline.type1.TimelineInteraction
import kit.ui.lib.snippets.organisms.common.video.VideoFullScreenInteraction
import kit.ui.lib.snippets.organisms.common.video.VideoPlaybackStateInteraction
import kit.ui.lib.snippets.organisms.common.video.VideoTrackingInteraction
import kit.ui.lib.snippets.organisms.common.viewpagers.type2.views.ViewPagerType2Interaction
import app.viewpager.type6.ViewPagerType6Interaction
import kit.ui.lib.snippets.utils.rv.SectionHeaderInteraction
import kit.ui.lib.snippets.utils.rv.TitleButtonInteraction
import app.ui.rv.data.HorizontalListContainer
import kit.ui.lib.snippets.utils.rv.viewholders.ErrorStateInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.RetryInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.StaggeredRvInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.TextSnippetViewHolder
import kit.ui.lib.snippets.utils.rv.viewholders.headers.SectionHeaderViewHolder
import kit.ui.lib.snippets.utils.rv.viewholders.lists.HorizontalListInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.lists.HorizontalListViewHolder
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
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.RailItemsData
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
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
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
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineType2VH
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import java.lang.ref.WeakReference

/**
 * Every snippet callback the ordering screens can raise is merged into this one type, so a single
 * implementer can be handed to every renderer and view holder that needs a listener. Each parent
 * is listed once. Adding or removing a parent changes the set of members an implementer must
 * provide.
 */
interface BaseSnippetInteractionProvider : ImageTextType13Interaction, ImageTextType1Interaction,
    ImageTextType2Interaction, ImageTextType3Interaction, ImageTextType4Interaction, ImageTextType5Interaction,
    ImageTextType6Interaction, ImageTextType7Interaction, ImageTextType8Interaction, ImageTextType9Interaction,
    ImageTextType11Interaction, ImageTextType16Interaction, ImageTextType17Interaction, ImageTextType18Interaction,
    ImageTextType21Interaction, TextSnippetType3Interaction, AccordionType1Interaction, ImageTextType22Interaction,
    ImageTextType23Interaction, VideoTrackingInteraction, VideoFullScreenInteraction,
    ZImageTextSnippetType15.Interaction, ImageTextType24Interaction, ImageTextType25Interaction,
    CarouselGalleryView.CarouselInteraction, ImageTextType26Interaction, ImageTextType28Interaction,
    ImageTextType29Interaction, ImageTextType30Interaction, FormSnippetInteraction, ImageTextType31Interaction,
    ImageTextType32Interaction, SectionHeaderViewHolder.Interaction, TitleButtonInteraction, TvSwitchInteraction,
    RetryInteraction, VideoPlaybackStateInteraction, TextSnippetViewHolder.Interaction, ToggleButtonInteraction,
    HorizontalListOverlayViewHolder.ActionButtonListener, ImageTextType33Interaction,
    ZViewPagerSnippetType1.Interaction, OrderingSnippetInteraction, ImageTextType35Interaction,
    ImageTextType38Interaction, ImageTextType39Interaction, AdMobUtil.AdDataActionCallback,
    ImageTextType40Interaction, AccordionType3Interaction, ViewPagerType6Interaction, InfoListInteraction,
    ImageTextType41Interaction, ImageTextType42Interaction, ImageTextType43Interaction, V2ImageTextType1Interaction,
    V2ImageTextType2Interaction, V2ImageTextType3Interaction, V2ImageTextType6Interaction, TagLayoutType1Interaction,
    V2ImageTextType7Interaction, V2ImageTextType9Interaction, TagLayoutType2Interaction, CalculationsInteraction,
    MultilineTextInteraction, VideoPlayerInteraction, VideoShowcaseInteraction, V2ImageTextType10Interaction,
    HomeSnippetRenderer.Interaction, HorizontalListViewHolder.Interaction, TagLayoutType3Interaction,
    AccordionType5Interaction, V2ImageTextType13Interaction, AdInteraction, V2ImageTextType14Interaction,
    V2ImageTextType15Interaction, PlanWidgetInteraction, SectionHeaderInteraction, FormFieldInteraction,
    ShareSnippetInteraction, ActionSnippetInteraction, V2ImageTextType16Interaction, V2ImageTextType17Interaction,
    TickerInteraction, ImageTextType12Interaction, ViewPagerType2Interaction, TimelineInteraction,
    HorizontalListInteraction, V2ImageTextType18Interaction, CollapsibleButtonInteraction, ExpandableTextInteraction,
    ButtonSnippetInteraction, ImageTextType14Interaction, PlanWidgetType2Interaction, TextSnippetType10Interaction,
    ZV2ImageTextSnippetType27.Interaction, ZV2ImageTextSnippetType22.ActionListener, PlanWidgetType1Interaction,
    ZTextSnippetType7.Interaction, ImageTextType10Interaction, OrderHistorySnippetType1.Interaction,
    ErrorStateInteraction, TextSnippetType6Interaction, ZTextSnippetType9.Interaction, SavingsInteraction,
    V2ImageTextType19Interaction, V2ImageTextType20Interaction, TextSnippetType2Interaction,
    V2ImageTextType23Interaction, StaggeredRvInteraction, TimelineType2VH.InteractionListener,
    RestaurantCardInteraction
    {
    // Redeclaring an inherited member here without a body makes it abstract again in Kotlin, even
    // if a parent interface gives it a default. Every implementer must supply its own body.
    // Removing such a line lets a parent's default body, if it has one, apply again.
    override fun fireAction(actionItem: ActionItemData, trackingData: BaseTrackingData?)
    // Both arguments are nullable, so implementers must handle a missing id and an unknown
    // visibility state.
    override fun updateCarousalGalleryCurrentItemId(newActiveId: String?, isActiveCardFullyVisible: Boolean?)
    // The parameter types of an override must match the parent's exactly. The nullable
    // `TitleRvData?` is therefore fixed by the parent and cannot be tightened here alone.
    override fun titleButtonClicked(data: TitleRvData?)
    // This member has no `override` modifier, so it belongs to this interface alone. No snippet
    // parent declares it, and callers need a reference of this type to reach it.
    fun onProviderCleared()
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    // A null action item is allowed by the signature, so implementers must treat it as a no-op or
    // handle it explicitly.
    override fun handleButtonClickInteraction(actionItem: ActionItemData?)
    // The deeplink may be null or empty. Implementers decide what an absent link does.
    override fun fireDeeplink(deeplink: String?)
    // The position is typed as `Long` here rather than `Int`. Callers passing an adapter position
    // must widen it.
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData?>?, adapterPosition: Long)
    // Both the action and the click context are optional. An implementer cannot assume either is
    // present.
    override fun handleClickActionEvent(actionItem: ActionItemData?, clickHandlerData: SnippetClickHandlerData?)
    // This is declared only here. A screen with no search context gives null.
    fun getLocationSearchSource(): LocationSearchSource?
    // This returns a `Boolean` instead of `Unit`, so the implementer's answer is handed back to
    // the caller that reported the end of playback.
    override fun videoPlaybackEnded(): Boolean

    // The video data is non-null here while other video callbacks take nullable data. Implementers
    // can read it directly.
    override fun trackSoundToggle(videoData: BaseVideoData, isSoundOn: Boolean, adapterPosition: Long)
    // Both arguments may be null. A full-screen request can therefore arrive without a saved
    // playback position.
    override fun onFullScreenClicked(videoData: BaseVideoData?, playbackInfo: PlaybackInfo?)
    // The screen location is a non-null `String`. Callers must always pass a value, possibly
    // empty.
    override fun trackVideoLag(videoData: BaseVideoData, adapterPosition: Long,
                      screenLocation: String)
    // `trackPlay` and `trackPause` share one parameter list. A change to one usually has to be
    // mirrored in the other to keep tracking events aligned.
    override fun trackPlay(videoData: BaseVideoData, adapterPosition: Long, duration: Long,
                  is4G: Boolean, nitroEnabled: Boolean)
    override fun trackPause(videoData: BaseVideoData, adapterPosition: Long, duration: Long,
                   is4G: Boolean, nitroEnabled: Boolean)
    // Only the video data is passed, so no position or duration is available when reporting an
    // error.
    override fun trackError(videoData: BaseVideoData)
    override fun handleFormField(formFieldData: FormFieldData?)
    // The selected value arrives as a nullable `String`, not as an index. Implementers must map it
    // back to the toggle's options themselves.
    override fun onToggleInteracted(
        zButtonData: ToggleButtonData?, selectedValue: String?
    )

    // This has the same shape as `onZViewPagerSnippetType2ButtonTapped`: an action, a URL and a
    // state string. Both come from separate parent interfaces and must be implemented separately.
    override fun onZLanroMexSnippetType2ButtonTapped(
        actionItem: ActionItemData?,
        url: String?,
        widgetState: String?
    )
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
    override fun onTimelineFooterRightIconClicked(actionItem: ActionItemData?)
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
    // `onBottomButtonClicked` is overloaded. This variant takes `V2ImageTextSnippetDataType10?`,
    // and another takes `SectionHeaderVR.Data?`. Kotlin picks the overload by the static argument
    // type, so passing a bare `null` would be ambiguous.
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onZLanroMexSnippetType2ItemSelected(selectedId: String?, url: String?)
     override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
     override fun onTextSnippetType10Clicked(actionItem: ActionItemData?)

        // Impression callbacks are separate from click callbacks. An implementer that tracks only
        // clicks still has to provide a body for each impression member.
        override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

        override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

        override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

        override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

        override fun onImageTextType16Click(data: ImageTextSnippetDataType16?)

        override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

        override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

        override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

        override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

        override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)

        override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

        override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

        override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)

        override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

        override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

        override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

        override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

        override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

        override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

        override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

        override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

        override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

        override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

        // These four members come in click and secondary-action pairs for one data type.
        // Implementers must keep the two paths distinct.
        override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32?)
        override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32?)
        override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?)
        override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?)
        // This member takes `ImageTextSnippetDataType38?` even though its name says 36. The
        // parameter type is fixed by the parent declaration.
        override fun onType36ItemClicked(data: ImageTextSnippetDataType38?)
        override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
        // Decrement, increment failure and description expansion for type 38 are reported through
        // separate members. A stepper implementer must cover all of them.
        override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)


        // This one and several neighbours take non-null data. A renderer must not invoke them
        // without a bound item.
        override fun onImageTextType1Click(dataType: ImageTextSnippetDataType1)

    override fun onImageTextType1V2Click(dataType: V2ImageTextSnippetDataType1)

    override fun onImageTextType2Click(dataType: ImageTextSnippetDataType2)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3)

    // The URL is non-null and there is a plain `Boolean` flag, unlike most callbacks here. Callers
    // must always supply both.
    override fun onTimelineType1RightIconClicked(
        actionItem: ActionItemData,
        data: TimelineDataType1?,
        isFromResInfoFlow: Boolean,
        rUrl: String
    )

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)

    override fun onErrorButtonClicked(buttonData: ButtonData?)
    override fun onType14ItemClicked(item: Any?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    override fun onRatingInfoClicked(actionItem: ActionItemData?)
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1?)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
     override fun onTextSnippetType2Clicked(data: ActionItemData?)
     override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    override fun onBottomRightButtonClicked(actionItem: ActionItemData?)

    override fun onHeaderType4RightButtonClicked(buttonData: SectionHeaderType4Data?)

    override fun onRightTextTapped(actionItem: ActionItemData?)
    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItem: ActionItemData?)
    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData?,videoShowcaseData:ZVideoShowcaseSnippetData?)
    // This lacks `override`, unlike its type-39 siblings. It is declared only by this interface
    // and is not reachable through the type-39 parent type.
    fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    // The view is passed as a `WeakReference`, so the implementer must expect `get()` to return
    // null if the view has been released.
    override fun onType39ViewImpression(view: WeakReference<View?>?, data: ImageTextSnippetDataType39?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    override fun onZViewPagerSnippetType2ItemSelected(selectedId: String?, url: String?)

    override fun onZViewPagerSnippetType2ButtonTapped(
        actionItem: ActionItemData?,
        url: String?,
        buttonState: String?
    )

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItem: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    )

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItem: ActionItemData?)
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
    override fun onCopyTapped(type1Data: ZShareSnippetDataType1?)
    override fun onShareButtonTapped(snippetData: ZShareSnippetDataType1?)

    // The rating is a raw `Int` with no range enforced by the signature. Implementers must
    // validate it against the snippet's scale themselves.
    override fun onTextSnippetType9RatingChanged(actionItem: ActionItemData?,rating: Int)
    // An increment failure is reported separately from a click, so the implementer can react to a
    // rejected increase without treating it as a selection.
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    // The id, type and text arrive as separate strings alongside the action item. Any of them may
    // be null independently.
    override fun onActionButtonClicked(actionId: String?, actionType: String?, actionTxt: String?,actionItem: ActionItemData?)
    override fun onCarouselGalleryItemActionButtonClicked(actionItem:ActionItemData,data:UniversalRvData)
    override fun onCarouselCloseIconClicked(actionItem:ActionItemData?, item:ZCarouselGalleryRvData?)

    // `onSnippetClicked` has three overloads: type 12, type 15 and type 24 data. With overloads
    // resolved by static type, a call with an untyped `null` does not compile.
    override fun onSnippetClicked(data:ImageTextSnippetDataType12?)
    override fun onSnippetClicked(data:ImageTextSnippetDataType15?)
    override fun onImageTextType43Click(data:ActionItemData?)

    // Both arguments are nullable. An impression may arrive without a container or without a view.
    override fun onHorizontalRailImpression(container: HorizontalListContainer?, v: View?)
    override fun onBGActionButtonClicked(actionItem: ActionItemData?)
    override fun onCarouselGalleryItemClicked(item: CarouselItem)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18)
    override fun onButtonClicked(actionItem: ActionItemData?)
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
    // This receives only the focus flag. The implementer cannot tell from the arguments which
    // field changed focus.
    override fun onFocusChange(isFocused: Boolean)
    override fun onZTextSnippetType6ButtonClicked(actionItem: ActionItemData?)
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    override fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?)
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data)
    override fun onLanroMexSnippetType3Click(view: View?, data: LanroMexSnippetDataType3)
    // Both the new and the previous index are passed, so an implementer can react to the
    // transition without storing the prior selection itself.
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText?)

    override fun onRetryClicked()
    override fun onRestaurantClick(data:ZResCardBaseData,actionItem: ActionItemData?)
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3)
    override fun onSavingsSnippetBottomContainerClicked(actionItem: ActionItemData?,dataType1:ZSavingSnippetDataType1?)
    override fun onActionItem1Clicked(actionItem: ActionItemData?)
    override fun onActionItem2Clicked(actionItem: ActionItemData?)
    // The extra flag separates an intermediate step from a final action on the same callback.
    // Implementers must branch on it.
    override fun onActionItemClicked(actionItem: ActionItemData?,isIntermediateAction:Boolean)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

    override fun handleZV2ImageTextSnippetType27ViewClick(
        clickAction: ActionItemData?,
        zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?
    )
    override fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27?)

    // This name starts with an uppercase `On` and must be kept exactly as declared by its parent.
    // Renaming it breaks the override.
    override fun OnImageTextSnippetClicked13(type13Data: ImageTextSnippetDataType13)

    // `onItemClicked` is overloaded for `RailItemsData?` and `InfoListItemData?`, which come from
    // different parents. A bare `null` argument cannot pick one.
    override fun onItemClicked(data: RailItemsData?)
    override fun onItemClicked(data: InfoListItemData?)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData)
    // The parameter name says 27, but its type is `MultilineTextSnippetDataType1`. Only the type
    // matters for the override.
    override fun onMultilineTextSnippet1Clicked(dataType27: MultilineTextSnippetDataType1)
    override fun onMultilineButtonClicked(actionItem: ActionItemData?,
                                          snippetData: MultilineTextSnippetDataType1?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    // The anchor view is passed so the implementer can position UI against it. It may be null.
    override fun onZV2ImageTextSnippetType20Clicked(
        anchor: View?,
        data: V2ImageTextSnippetDataType20?
    )
    // The form text is a non-null `CharSequence` and may be empty. The snippet data and view are
    // optional.
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?,
                                           formData: CharSequence,
                                           view: View?)
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    // Stepper increase and decrease are separate members for types 22 and 27. Both must be
    // implemented even if one direction is unused.
    override fun onZV2ImageTextSnippetType22StepperIncrease(snippetData: ZV2ImageTextSnippetDataType22?)
    override fun onZV2ImageTextSnippetType22StepperDecrease(snippetData: ZV2ImageTextSnippetDataType22?)

    override fun onZV2ImageTextSnippetType22Clicked(
        data: ZV2ImageTextSnippetDataType22?
    )
    override fun onV2ImageTextSnippetType23Decremented(
        data: V2ImageTextSnippetDataType23?
    )
    // An increment failure is kept apart from the decrement and click callbacks for type 23,
    // matching the type-38 pattern above.
    override fun onV2ImageTextSnippetType23IncrementFailed(
        data: V2ImageTextSnippetDataType23?
    )

    // The selection state is passed with the click, so the implementer need not look it up.
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean)

    // Two nullable string ids are passed. Their order follows the parent declaration and must not
    // be swapped by callers.
    override fun onVideoCompleted(id1: String?, id2: String?)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
}
