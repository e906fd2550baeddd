/*
 * Gathers the callback interfaces of many snippet views, video renderers, form fields, carousels
 * and list holders into one Kotlin interface, so a single object can be passed to each renderer as
 * whatever listener type that renderer expects. Most inherited callbacks are redeclared here as
 * abstract overrides without bodies, so every concrete implementer must write each of them. Only
 * the two type-20 callbacks carry bodies, and those bodies are empty. Three members are declared
 * here and in no supertype. The interface holds no state and fixes no order of calls.
 */
package com.library.zomato.ordering.home

import android.view.View
import kit.app.ordering.core.home.snippets.rv.renderers.HomeSnippetRenderer
import app.ui.snippet.listener.ActionHandler as OrderingSnippetInteraction
import app.ui.tvswitch.TvSwitchInteraction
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
import app.carousel.CarouselGalleryView
import app.snippets.imagetext.type20.ImageTextSnippetType20View.ImageTextSnippetType20Interaction as ImageTextType20Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import app.obvilia.carousel.ObviLiaView
import app.carousel.CarouselItem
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
import app.ui.tag.type1.TagLayoutType1View.TagLayoutType1Interaction
import app.ui.tag.type2.TagLayoutType2View.TagLayoutType2Interaction
import app.ui.snippets.tagtype3.TagLayoutType3View.TagInteractionListener as TagLayoutType3Interaction
import app.imagetext.v2type1.ImageTextV2ClickListener as V2ImageTextType1Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10.V2ImageTextType10Interaction
import snippet.imagetext.type13.V2ImageTextSnippetType13View.Interaction as V2ImageTextType13Interaction
import app.ui.imagetext.type14.ImageTextType14Listener as V2ImageTextType14Interaction
import ui.snippet.imagetext.type15.Interaction as V2ImageTextType15Interaction
import app.ui.snippet.imagetext.type16.ImageTextType16View.Type16TapListener as V2ImageTextType16Interaction
import app.snippet.imagetext.v2type17.V2ImageTextType17View.V2ItemClickListener as V2ImageTextType17Interaction
import app.imagetext.v2type18.V2ImageTextSnippetType18Listener as V2ImageTextType18Interaction
import snippets.imagetext.v2type19.V2ImageTextType19Interaction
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
import ui.rv.snap.ActionItemClickListener as PlanWidgetType2Interaction
import app.ui.callbacks.RestaurantClickListener as RestaurantCardInteraction
import app.ui.snippet.share.ShareSnippetView.Interaction as ShareSnippetInteraction
import snippet.textsnippet.TextSnippetType3Interaction
import app.snippet.textsnippet.type10.TextSnippetType10ViewHolder.TextSnippetType10ClickListener as TextSnippetType10Interaction
import app.ui.rv.snippets.TextType2Delegate.TextType2ClickListener as TextSnippetType2Interaction
import app.snippet.textsnippet.type10.TextSnippetType6View.TextSnippetType6Interaction
import ticker.listener.TickerSnippetListener as TickerInteraction
import app.ui.timeline.type1.TimelineType1View.TimelineInteraction
import app.video.controls.ui.VideoPlaybackListener as VideoFullScreenInteraction
import kit.ui.lib.snippets.organisms.common.video.VideoPlaybackStateInteraction
import app.editorial.review.ui.EvdaVanVideoHolder.VideoTrackingListener as VideoTrackingInteraction
import f.b.b.a.a.a.g0.viewpagertype2.ViewPagerSnippetType2View.ViewPagerInteraction as ViewPagerType2Interaction
import app.viewpager.type6.ViewPagerType6View.ViewPagerType6Interaction
import app.snippet.header.HeaderType4Listener as SectionHeaderInteraction
import app.ui.callbacks.TitleButtonListener as TitleButtonInteraction
import app.ui.rv.data.HorizontalListContainer
import app.ui.rv.snippets.ErrorButtonListener as ErrorStateInteraction
import app.menucart.rv.delegates.RetryOverlayDelegate.RetryListener as RetryInteraction
import kit.ui.lib.snippets.utils.rv.viewholders.StaggeredRvInteraction
import app.snippet.textsnippet.type11.TextSnippetType11View.RatingInfoClickListener
import app.ui.text.item.SectionHeaderViewHolder.SectionHeaderListener
import app.rv.holders.HorizontalListRenderer.RailImpressionListener as HorizontalListInteraction
import app.ui.kit.core.snippets.views.imagetext.vallavo.ItemInteractionListener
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
import app.cart.billing.holders.CartBottomButtonViewHolder.BottomButtonCallback
import app.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction
import app.ui.snippet.type36.ImageTextType36View
import imagetext.horizontallistaction.HorizontalListActionView
import lanromex.type3.LanroMexType3View
import snippets.imagetext.v2type32.V2ImageTextSnippetListener
import java.lang.ref.WeakReference
import app.ui.text.item.ItemActions

/**
 * An implementing object is an instance of every listed supertype, so it can be handed to any view
 * that wants one of them. If two supertypes declare the same signature, one implementation serves
 * both. If two of them both supply a default body for that signature, Kotlin requires the
 * implementing class to override it explicitly. Callbacks that share a name but differ in
 * parameter type sit side by side as overloads.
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
    ImageTextType32Interaction, SectionHeaderListener, TitleButtonInteraction, TvSwitchInteraction,
    RetryInteraction, VideoPlaybackStateInteraction, RatingInfoClickListener, ToggleButtonInteraction,
    HorizontalListOverlayViewHolder.ActionButtonListener, ImageTextType33Interaction,
    ZViewPagerSnippetType1.Interaction, OrderingSnippetInteraction, ImageTextType35Interaction,
    ImageTextType38Interaction, ImageTextType39Interaction, AdMobUtil.AdDataActionCallback,
    ImageTextType40Interaction, AccordionType3Interaction, ViewPagerType6Interaction, InfoListInteraction,
    ImageTextType41Interaction, ImageTextType42Interaction, ImageTextType43Interaction, V2ImageTextType1Interaction,
    V2ImageTextType2Interaction, V2ImageTextType3Interaction, V2ImageTextType6Interaction, TagLayoutType1Interaction,
    V2ImageTextType7Interaction, V2ImageTextType9Interaction, TagLayoutType2Interaction, CalculationsInteraction,
    MultilineTextInteraction, VideoPlayerInteraction, VideoShowcaseInteraction, V2ImageTextType10Interaction,
    HomeSnippetRenderer.Interaction, ItemInteractionListener, TagLayoutType3Interaction,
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
    RestaurantCardInteraction, BottomButtonCallback, V2ImageTextSnippetType37Interaction, V2ImageTextSnippetListener,
    ImageTextType36View.Type36ItemListener, LanroMexType3View.LanroMexType3ClickListener,
    HorizontalListActionView.HorizontalListActionClickListener, ObviLiaView.ObviLiaItemClickListener,
    ImageTextType20Interaction, ItemActions
    {
    // The menu hands this provider to its type-20 renderers; that snippet carries no click action,
    // so a tap or an impression on it asks nothing of an implementer.
    override fun onSnippetClicked(data: ImageTextSnippetDataType20?) {}
    // If an implementer does not override this, a type-20 impression does nothing. Together with
    // the tap above, these are the only two members in the interface with a body.
    override fun onSnippetTracked(data: ImageTextSnippetDataType20?) {}
    // Declaring this without a body makes it abstract again, even if a supertype supplied a
    // default, so every concrete class must implement it. Both arguments are nullable, so the body
    // must cope with a missing action, missing tracking data, or both.
    override fun fireAction(actionItem: ActionItemData?, trackingData: BaseTrackingData?)
    // The id is always given; the visibility state may be unknown (null).
    override fun updateCarousalGalleryCurrentItemId(newActiveId: String, isActiveCardFullyVisible: Boolean?)
    // The parameter types of an override must match the parent's exactly. The non-null
    // `TitleRvData` is therefore fixed by the parent and cannot be loosened here alone.
    override fun titleButtonClicked(data: TitleRvData)
    // There is no `override` here, so no supertype declares this. Only code that holds the object
    // as this interface type can call it. Nothing in the interface says when it is called or what
    // it must release.
    fun onProviderCleared()
    // Like every per-snippet callback redeclared here, this is abstract. A screen that never shows
    // type 9 must still supply a body, even an empty one.
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    // Only an action item arrives, with no snippet data. The implementer learns the action but not
    // which snippet raised it.
    override fun handleButtonClickInteraction(actionItem: ActionItemData?)
    // The link comes as a bare nullable string. Any parsing or checking of it is left to the
    // implementer.
    override fun fireDeeplink(deeplink: String?)
    // The position is a `Long`. Kotlin does not widen an `Int` variable to it, so a caller holding
    // `pos: Int` must pass `pos.toLong()`; a literal such as `3` is accepted as is. The list is
    // non-null but may be empty.
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>, adapterPosition: Long)
    // Both arguments are nullable, so the handler must work when only the action is known and no
    // click-handler data is given.
    override fun handleClickActionEvent(actionItem: ActionItemData?, clickHandlerData: SnippetClickHandlerData?)
    // This is declared only here. A screen with no search context gives null.
    fun getLocationSearchSource(): LocationSearchSource?
    override fun videoPlaybackEnded(): Boolean

    // As in the showcase tracker, the position is a `Long`. The sound state is passed in, so the
    // implementer does not have to read it from the player.
    override fun trackSoundToggle(videoData: BaseVideoData, isSoundOn: Boolean, adapterPosition: Long)
    // Both arguments are non-null: a full-screen request always carries the video and its saved
    // playback position.
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)
    // All three arguments are non-null, including the screen location string.
    override fun trackVideoLag(videoData: BaseVideoData, adapterPosition: Long,
                      screenLocation: String)
    // `adapterPosition` and `duration` are both `Long`, so passing them in the wrong order still
    // compiles. Named arguments at the call site avoid that.
    override fun trackPlay(videoData: BaseVideoData, adapterPosition: Long, duration: Long,
                  is4G: Boolean, nitroEnabled: Boolean)
    // The parameter list matches `trackPlay` in types and order, so the same values can be passed.
    // Swapping the two `Boolean` flags compiles without any warning.
    override fun trackPause(videoData: BaseVideoData, adapterPosition: Long, duration: Long,
                   is4G: Boolean, nitroEnabled: Boolean)
    // Only the video data is passed: no position, error cause or duration reaches the implementer.
    override fun trackError(videoData: BaseVideoData)
    // The form field data is non-null, so a caller holding a nullable value must check it before
    // calling.
    override fun handleFormField(formFieldData: FormFieldData)
    // The toggle's data already holds its new state; the second argument names the source that
    // holds the toggle, not an option index.
    override fun onToggleInteracted(zButtonData: ToggleButtonData?, selectedValue: String)

    // `url` and `widgetState` are both `String?`, so swapping them at a call site compiles. Every
    // argument may be null.
    override fun onZLanroMexSnippetType2ButtonTapped(
        actionItem: ActionItemData?,
        url: String?,
        widgetState: String?
    )
    // The ticker data is nullable, so the implementer must decide what a click with no data does.
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
    override fun onTimelineFooterRightIconClicked(actionItem: ActionItemData?)
    // The data is non-null here, while the v2 type-10 bottom-button callback below takes nullable
    // data.
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10)
    // This overload and the one taking `SectionHeaderVR.Data?` both accept null, so a bare
    // `onBottomButtonClicked(null)` fails to compile as ambiguous. A typed null such as `null as
    // SectionHeaderVR.Data?` selects one of them.
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    // It has the same shape as the view-pager type-2 selection callback: two nullable strings. An
    // implementing class keeps them apart only by name.
    override fun onZLanroMexSnippetType2ItemSelected(selectedId: String?, url: String?)
     // The data is non-null, so callers check for null before invoking it.
     override fun onImageTextType30Click(data: ImageTextSnippetDataType30)
     // Only the action item is delivered, and it may be null.
     override fun onTextSnippetType10Clicked(actionItem: ActionItemData?)

        // This is an impression for v2 type 14, with nullable data. The matching right-action tap
        // follows below.
        override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

        override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

        // The action tap and the right-action tap for v2 type 15 are separate members, so the
        // implementer can treat the two targets differently.
        override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

        override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

        // The data is non-null, unlike its nullable neighbours, so a caller holding a nullable
        // value must check it first.
        override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

        override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

        // This impression takes nullable data, as does the type-18 click declared further down.
        override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

        override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

        // The type-22 click takes nullable data while its impression below takes non-null data.
        // Callers must check for null before reporting an impression, but not before a click.
        override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

        override fun onImageTextType22Impression(data: ImageTextSnippetDataType22)

        override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

        override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

        // An item inside the type-26 snippet was tapped. Its data may be null.
        override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)

        override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

        override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

        override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

        override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

        override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

        override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

        override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

        // This v2 type-7 click is separate from the plain type-7 click above and takes a different
        // data type.
        override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

        // It receives the v2 type-10 data, the same nullable type as the v2 bottom-button overload
        // above, so both callbacks can be handed the same object.
        override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

        override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

        // Both type-32 callbacks take non-null data. The tap on the whole snippet and the tap on
        // its action button are separate members.
        override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
        override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
        // The type-33 tap and its cross-button tap both take nullable data, so a dismissal can
        // arrive without data.
        override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?)
        override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?)
        // Despite its type-36 name, this takes the type-38 data class, non-null, while the type-38
        // callbacks that follow take it as nullable.
        override fun onType36ItemClicked(data: ImageTextSnippetDataType38)
        override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
        // A decrement on a type-38 item is reported here. A failed increment has its own callback
        // further down.
        override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)


        // This one takes non-null data (so does type 2); the v2 variants below take nullable data.
        override fun onImageTextType1Click(dataType: ImageTextSnippetDataType1)

    // The v2 type-1 click takes nullable data, while the plain type-1 click above takes non-null
    // data.
    override fun onImageTextType1V2Click(dataType: V2ImageTextSnippetDataType1?)

    override fun onImageTextType2Click(dataType: ImageTextSnippetDataType2)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    // There is a plain `Boolean` flag, unlike most callbacks here; the action and the URL may be
    // null.
    override fun onTimelineType1RightIconClicked(actionItem: ActionItemData?, data: TimelineDataType1?, isFromResInfoFlow: Boolean, rUrl: String?)

    // It receives button data rather than an action item. The error-button callback below takes
    // the same type.
    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)

    // It has the same parameter type as the timeline container button, so an implementing class
    // tells the two apart only by the method called.
    override fun onErrorButtonClicked(buttonData: ButtonData?)
    // The item is typed `Any?`, so the implementer must test its type before use. `item as? X`
    // yields null for an unexpected type, whereas a plain `as X` throws `ClassCastException`.
    override fun onType14ItemClicked(item: Any?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    override fun onRatingInfoClicked(actionItem: ActionItemData?)
    // The accordion data is non-null here, so the expand callback always has the snippet to act
    // on.
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
     // Unlike most action callbacks in this interface, the action item is non-null.
     override fun onTextSnippetType2Clicked(data: ActionItemData)
     // This is the second `onBottomButtonClicked` overload; Kotlin picks between the two by the
     // static type of the argument.
     override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    override fun onBottomRightButtonClicked(actionItem: ActionItemData?)

    // It receives the whole header data, which may be null, rather than only its button's action.
    override fun onHeaderType4RightButtonClicked(buttonData: SectionHeaderType4Data?)

    // The action item is non-null, so the caller must have one before reporting the tap.
    override fun onRightTextTapped(actionItem: ActionItemData)
    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItem: ActionItemData?)
    // Both the action and the showcase data are non-null.
    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData, videoShowcaseData: ZVideoShowcaseSnippetData)
    // There is no `override`. If a supertype declared this signature, Kotlin would reject the
    // missing modifier, so code that holds only the type-39 listener type cannot call it.
    fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    // The view is behind a `WeakReference`, so `view.get()` can return null once the view has been
    // collected. The implementer must check it before use.
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?)

    // Only the action item is passed. It may be null.
    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    override fun onZViewPagerSnippetType2ItemSelected(selectedId: String?, url: String?)

    // The action item is non-null here, while the similarly shaped LanroMex type-2 button callback
    // takes it as nullable.
    override fun onZViewPagerSnippetType2ButtonTapped(actionItem: ActionItemData, url: String?, buttonState: String?)

    // Both the action and the view-pager data may be null, so either can be missing.
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItem: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    )

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItem: ActionItemData?)
    // A long press on the title container is reported separately from the taps. It passes the
    // snippet data, which may be null, rather than an action.
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    // A calculation row tap delivers that row's snippet data, which may be null.
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    // The type-21 click and the type-21 impression above take the same nullable data type.
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
    // Copy and share are separate callbacks on the same nullable share data, so the implementer
    // can handle each gesture differently.
    override fun onCopyTapped(type1Data: ZShareSnippetDataType1?)
    override fun onShareButtonTapped(snippetData: ZShareSnippetDataType1?)

    // The rating is a plain `Int` with no range enforced by the type, so any value, including zero
    // or a negative one, can arrive.
    override fun onTextSnippetType9RatingChanged(actionItem: ActionItemData?,rating: Int)
    // A failed increment is reported as its own event, with the item's data, which may be null.
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    // The type, id and text arrive as separate strings alongside the action item; none of them is
    // null.
    override fun onActionButtonClicked(actionId: String, actionType: String, actionTxt: String, actionItem: ActionItemData)
    // The data has the broad `UniversalRvData` type, so the implementer must check its concrete
    // type before reading fields specific to a carousel item.
    override fun onCarouselGalleryItemActionButtonClicked(actionItem: ActionItemData?, data: UniversalRvData)
    // Both the action and the carousel data may be null.
    override fun onCarouselCloseIconClicked(actionItem:ActionItemData?, item:ZCarouselGalleryRvData?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12)
    // Three `onSnippetClicked` overloads take nullable data (types 15, 20 and 24), so
    // `onSnippetClicked(null)` does not compile. The type-12 overload takes non-null data, and
    // passing a type-12 value selects it directly.
    override fun onSnippetClicked(data:ImageTextSnippetDataType15?)
    // This receives an action item directly instead of snippet data, and the action may be null.
    override fun onImageTextType43Click(data:ActionItemData?)

    // The container is always given; the view may be null.
    override fun onHorizontalRailImpression(container: HorizontalListContainer, v: View?)
    override fun onBGActionButtonClicked(actionItem: ActionItemData?)
    // The carousel item is non-null.
    override fun onCarouselGalleryItemClicked(item: CarouselItem)

    // The type-18 click and the type-18 impression above both take nullable data.
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    override fun onButtonClicked(actionItem: ActionItemData?)
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    // The type-35 data is non-null.
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    // An expandable-text tap delivers nullable type-6 data, while the type-6 button callback below
    // delivers a non-null action.
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
    // Only the focus flag arrives, with no field or snippet data, unlike the form-snippet focus
    // callback further down.
    override fun onFocusChange(isFocused: Boolean)
    override fun onZTextSnippetType6ButtonClicked(actionItem: ActionItemData)
    // Both stepper callbacks take nullable data, unlike the type-22 and type-27 steppers, whose
    // data is non-null.
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    // Only the action may arrive, and it may be null.
    override fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?)
    // With the right-button and long-press callbacks above, this completes the order-history
    // snippet's three gestures.
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
    // The view is non-null, while the data may be null.
    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?)
    // Both positions are plain `Int`s, so swapping them compiles. The switch data is non-null.
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText)

    // No argument is passed, so the implementer must already know what a retry repeats.
    override fun onRetryClicked()
    // The restaurant data and the action are passed separately, and either may be null.
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?)
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    // The type-3 tag reports an action tap, while types 1 and 2 report plain clicks. All three
    // take nullable data.
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    // Both the action and the savings data may be null.
    override fun onSavingsSnippetBottomContainerClicked(actionItem: ActionItemData?,dataType1:ZSavingSnippetDataType1?)
    // The first and second action items have separate callbacks, each with a nullable action.
    override fun onActionItem1Clicked(actionItem: ActionItemData?)
    override fun onActionItem2Clicked(actionItem: ActionItemData?)
    // Here the action is non-null and comes with a flag that the caller must set. This variant
    // therefore cannot be reached with a missing action.
    override fun onActionItemClicked(actionItem: ActionItemData, isIntermediateAction: Boolean)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    // A dismissal of a type-24 snippet is separate from its click overload, and both take nullable
    // data.
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    // This reports a change on a type-38 item, with data that may be null.
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    // The v2 type-9 data is non-null.
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9)

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

    // Both the click action and the snippet data are non-null.
    override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData, zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27)
    // Both steppers take non-null type-27 data, so the snippet is always known.
    override fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27)
    override fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27)

    // The name starts with a capital letter, so overriding or calling it needs that exact
    // spelling.
    override fun OnImageTextSnippetClicked13(type13Data: ImageTextSnippetDataType13?)

    // This overload and the `InfoListItemData?` one below both accept null, so
    // `onItemClicked(null)` is ambiguous and does not compile.
    override fun onItemClicked(data: RailItemsData?)
    override fun onItemClicked(data: InfoListItemData?)

    // The collapsible button data is non-null.
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData)
    override fun onMultilineTextSnippet1Clicked(dataType27: MultilineTextSnippetDataType1?)
    // The action and the snippet data arrive together, and either may be null.
    override fun onMultilineButtonClicked(actionItem: ActionItemData?,
                                          snippetData: MultilineTextSnippetDataType1?)
    // The copy-icon tap has its own callback, apart from the tap on the snippet.
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    // The anchor view is passed so the implementer can position UI against it.
    override fun onZV2ImageTextSnippetType20Clicked(anchor: View, data: V2ImageTextSnippetDataType20?)
    // The form text may be null or empty. The snippet data and view are optional.
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, formData: CharSequence?, view: View?)
    // This passes the form snippet's data, which may be null, while the focus callback above gives
    // only a flag.
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    // It takes the same nullable header data type as the second bottom-button overload.
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    // Both type-22 steppers take non-null data, as does the type-22 click below.
    override fun onZV2ImageTextSnippetType22StepperIncrease(snippetData: ZV2ImageTextSnippetDataType22)
    override fun onZV2ImageTextSnippetType22StepperDecrease(snippetData: ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22)
    // A type-23 decrement passes data that may be null.
    override fun onV2ImageTextSnippetType23Decremented(
        data: V2ImageTextSnippetDataType23?
    )
    // A failed increment is reported apart from the decrement.
    override fun onV2ImageTextSnippetType23IncrementFailed(
        data: V2ImageTextSnippetDataType23?
    )

    // The selection state is passed as a non-null `Boolean`, while the data may be null.
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean)

    // The video's id and then its URL are passed, both non-null; callers must not swap them.
    override fun onVideoCompleted(id1: String, id2: String)
    // The type-5 and type-3 accordion taps are separate callbacks, each with its own nullable data
    // type.
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
}
