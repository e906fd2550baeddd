/*
 * Declares the full set of callbacks through which feed snippets report clicks, long presses,
 * impressions, form input, stepper changes, toggles and video playback events to a host object.
 * The interface extends BaseSnippetInteractionProvider and FeedSnippetType3Listener and restates
 * each listed member with override and no body. In Kotlin that makes every listed member abstract
 * here, so an implementing class must define all of them, even where a supertype gave one a
 * default. The interface holds no properties and its companion is empty, so any state a handler
 * needs lives in the implementing class. Each method receives only the snippet data, action item,
 * ids or tracking values passed for that single event.
 */
package com.library.zomato.ordering.feed.ui.interactions

import android.view.View

import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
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
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import app.carousel.CarouselItem
import app.obvilia.carousel.ObviLiaItem
import app.ui.rv.data.HorizontalListContainer
import feed.snippet.truncatedtext.FeedSnippetType3ViewHolder.FeedSnippetType3Listener

import java.lang.ref.WeakReference

/**
 * A signature that both supertypes declare is restated once here as one abstract member, so the
 * implementer writes a single body that serves both supertypes.
 */
interface FeedPeopleInteractions : BaseSnippetInteractionProvider, FeedSnippetType3Listener {
    /**
     * The return type is nullable, so an implementation may return null and every caller of this
     * method has to handle a null result.
     */
    override fun getLocationSearchSource(): LocationSearchSource?
    override fun videoPlaybackEnded(): Boolean
    override fun handleButtonClickInteraction(actionItem: ActionItemData?)
    /**
     * Both the action and the click handler data are nullable and may arrive independently, so an
     * implementation should check each one separately before using it.
     */
    override fun handleClickActionEvent(actionItem: ActionItemData?, clickHandlerData: SnippetClickHandlerData?)
    /**
     * This method is overloaded with onBottomButtonClicked(V2ImageTextSnippetDataType10?) below.
     * Both parameters are nullable, so a call with a bare null literal is ambiguous and will not
     * compile without a cast, for example null as SectionHeaderVR.Data?.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    /**
     * Both the video id and the video source are non-null strings, so Kotlin callers cannot pass
     * null for either argument.
     */
    override fun onVideoCompleted(videoId: String, videoSource: String)
    override fun titleButtonClicked(data: TitleRvData)
    override fun onRetryClicked()
    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?)
    override fun onZTextSnippetType6ButtonClicked(actionItem: ActionItemData)
    /**
     * The deeplink is nullable and nothing in this interface filters it first, so each
     * implementation decides what happens when it receives null.
     */
    override fun fireDeeplink(deeplink: String?)
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?)
    /**
     * This is the first of three onSnippetClicked overloads; the others take
     * ImageTextSnippetDataType12 and ImageTextSnippetDataType24?. The compiler picks one by the
     * argument's static type. A bare null literal matches both this nullable overload and the
     * ImageTextSnippetDataType24? one, so such a call needs a cast to compile.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    /**
     * Both the action and the snippet that produced it are non-null, so the handler can read the
     * action and the snippet's own data without any null checks.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
            actionData: ActionItemData,
            data: ZV2ImageTextSnippetDataType27
    )

    /**
     * Increase and decrease arrive as two separate methods that carry only the snippet data, with
     * no step count. Each call therefore stands for exactly one step in its direction.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27)
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27)
    /**
     * This method takes the non-null V2ImageTextSnippetDataType32, while
     * onSnippetType32BottomButtonClicked below takes the nullable ImageTextSnippetDataType32. The
     * two are different classes despite their similar names.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?)
    /**
     * A long press on the title container is reported apart from the plain click on the next line,
     * so one gesture reaches only one of these two handlers.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2)
    override fun onTextSnippetType10Clicked(actionData: ActionItemData?)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    /**
     * Overloaded with `onItemClicked(RailItemsData?)`; this one takes a non-null item.
     */
    override fun onItemClicked(data: ObviLiaItem)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    override fun onImageTextType21Impression(snippetDataType21: ImageTextSnippetDataType21?)
    override fun onImageTextType21Click(snippetDataType21: ImageTextSnippetDataType21?)
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22)
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30)
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    /**
     * The form field data is non-null here, unlike the nullable snippet data passed to the two
     * form callbacks that follow.
     */
    override fun handleFormField(data: FormFieldData)
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    /**
     * The form JSON arrives as a nullable CharSequence rather than a String, and the pb view may
     * be null. An implementation has to null-check pb before showing, hiding or otherwise touching
     * it.
     */
    override fun onFormActionButtonClicked(
            formSnippetData: ZFormSnippetDataType1?,
            formJsonData: CharSequence?,
            pb: View?
    )

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?)
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?)
    override fun onActionItem1Clicked(actionItem: ActionItemData?)
    override fun onActionItem2Clicked(actionItem: ActionItemData?)
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
    /**
     * Both the action and the savings snippet data are nullable and may be null independently of
     * each other.
     */
    override fun onSavingsSnippetBottomContainerClicked(
            actionData: ActionItemData?,
            snippetDataType1: ZSavingSnippetDataType1?
    )

    /**
     * This name starts with a capital O, and an override must match that exact spelling to
     * compile.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?)
    /**
     * The tracking data travels as its own nullable argument, separate from the action item, so
     * either one may be missing on a given call.
     */
    override fun fireAction(actionItem: ActionItemData?, trackingData: BaseTrackingData?)
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    /**
     * All four arguments are non-null, so the title, subtitle and id strings are always present
     * alongside the action item.
     */
    override fun onActionButtonClicked(title: String, subtitle: String, id: String, actionItem: ActionItemData)
    /**
     * The isSelected flag tells the handler the selection state that accompanies the action, so
     * one method can serve both states.
     */
    override fun onActionItemClicked(actionItem: ActionItemData, isSelected: Boolean)
    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?)
    override fun onBGActionButtonClicked(actionItem: ActionItemData?)
    /**
     * This overload sits beside onBottomButtonClicked(SectionHeaderVR.Data?) above. Passing a
     * typed V2ImageTextSnippetDataType10? variable resolves here, while a bare null literal does
     * not compile.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onBottomRightButtonClicked(actionItem: ActionItemData?)
    override fun onButtonClicked(actionItem: ActionItemData?)
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    override fun onCarouselCloseIconClicked(actionItem: ActionItemData?, data: ZCarouselGalleryRvData?)
    /**
     * The data is typed only as the general UniversalRvData, so an implementation must check the
     * concrete type before reading any snippet-specific fields.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionItem: ActionItemData?, data: UniversalRvData)
    override fun onCarouselGalleryItemClicked(item: CarouselItem)
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData)
    override fun onCopyTapped(data: ZShareSnippetDataType1?)
    override fun onErrorButtonClicked(buttonData: ButtonData?)
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
    /**
     * Here the id is nullable and the toggle data is non-null, which is the reverse of
     * onToggleInteracted below. Arguments moved between the two handlers need their nullability
     * rechecked.
     */
    override fun onFeedSnippetType3FollowClicked(id: String?, toggleButtonData: ToggleButtonData)
    /**
     * The deeplink is non-null while the tracking list is nullable, so a click may arrive with no
     * tracking entries at all.
     */
    override fun onFeedSnippetType3ItemClicked(deeplink: String, trackingDataList: List<TrackingData>?)
    /**
     * The data is typed as Any?, so the handler has to type-check it or cast it safely before
     * reading any fields.
     */
    override fun onFeedSnippetType3PersonDetailsClicked(actionItem: ActionItemData, data: Any?)
    /**
     * Only the focus flag is passed, with no field or snippet data, so the handler cannot tell
     * from its arguments which input changed focus.
     */
    override fun onFocusChange(hasFocus: Boolean)
    /**
     * Both the video data and the playback info are non-null, so the full-screen handler always
     * receives the playback state along with the video.
     */
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?)
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    /**
     * The rail data is non-null but the view may be null, so any code that measures or inspects
     * the view must check it first.
     */
    override fun onHorizontalRailImpression(data: HorizontalListContainer, view: View?)
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
    override fun onImageTextType43Click(actionItem: ActionItemData?)
    /**
     * Despite its 7V10 name, this handler takes the same V2ImageTextSnippetDataType10? class as
     * the V2ImageTextSnippetDataType10? overload of onBottomButtonClicked.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9)
    /**
     * This is the nullable counterpart of onItemClicked(ObviLiaItem). Because ObviLiaItem is
     * non-null, a call of onItemClicked(null) resolves here without ambiguity.
     */
    override fun onItemClicked(data: RailItemsData?)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    override fun onMultilineButtonClicked(actionItem: ActionItemData?, data: MultilineTextSnippetDataType1?)
    /**
     * Both the new and the old position are passed so the handler can compare them. For example, a
     * switch moving from the first option to the third arrives as selectedPosition 2 and
     * previousPosition 0.
     */
    override fun onPositionSelected(selectedPosition: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText)
    /**
     * This method takes no arguments, so a cleanup in the implementation can only rely on state
     * the implementing class already holds.
     */
    override fun onProviderCleared()
    override fun onRatingInfoClicked(actionItem: ActionItemData?)
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?)
    override fun onRightTextTapped(actionItem: ActionItemData)
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    override fun onTextSnippetType2Clicked(actionItem: ActionItemData)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    /**
     * The rating arrives as a plain Int, and no range is enforced by this signature.
     */
    override fun onTextSnippetType9RatingChanged(actionItem: ActionItemData?, rating: Int)
    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)
    override fun onTimelineFooterRightIconClicked(actionItem: ActionItemData?)
    /**
     * The expanded flag and the optional id come with the action and the timeline data, so a
     * single handler can serve both the expand and the collapse taps.
     */
    override fun onTimelineType1RightIconClicked(
            actionItem: ActionItemData?,
            data: TimelineDataType1?,
            isExpanded: Boolean,
            id: String?
    )

    /**
     * Here the toggle data is nullable and the id is non-null, which is the opposite of
     * onFeedSnippetType3FollowClicked above.
     */
    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, id: String)
    /**
     * The data is typed as Any?, so the handler needs a type check before using it.
     */
    override fun onType14ItemClicked(data: Any?)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    /**
     * This handler receives a non-null ImageTextSnippetDataType38, the same class the type 38
     * handlers below receive as nullable. The method that was called, not the data type, tells a
     * type 36 click apart from a type 38 one.
     */
    override fun onType36ItemClicked(data: ImageTextSnippetDataType38)
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
    /**
     * Decrement and failed increment are reported by separate methods, and this group declares no
     * plain increment callback.
     */
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    /**
     * The view comes wrapped in a WeakReference, so the handler must call get() and handle null
     * once the view has been collected. Storing the view strongly would keep it in memory.
     */
    override fun onType39ViewImpression(viewRef: WeakReference<View>, data: ImageTextSnippetDataType39?)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    /**
     * The click carries the selection flag, while the decrement and failed-increment callbacks
     * that follow carry only the snippet data.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean)
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItem: ActionItemData?)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData, data: ZVideoShowcaseSnippetData)
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItem: ActionItemData?,
            data: ViewPagerSnippetType6Data?
    )

    /**
     * The action here is nullable, while the matching view pager type 2 button callback below
     * takes a non-null action.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(actionItem: ActionItemData?, title: String?, id: String?)
    override fun onZLanroMexSnippetType2ItemSelected(title: String?, id: String?)
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    /**
     * The view is non-null here, unlike the nullable view passed to onHorizontalRailImpression.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22)
    override fun onZV2ImageTextSnippetType22StepperDecrease(data: ZV2ImageTextSnippetDataType22)
    override fun onZV2ImageTextSnippetType22StepperIncrease(data: ZV2ImageTextSnippetDataType22)
    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?)
    override fun onZViewPagerSnippetType2ButtonTapped(actionItem: ActionItemData, title: String?, id: String?)
    override fun onZViewPagerSnippetType2ItemSelected(title: String?, id: String?)
    override fun trackError(videoData: BaseVideoData)
    /**
     * The current position and the duration are both Long and sit next to each other, so swapping
     * them still compiles. trackPlay below uses the same order.
     */
    override fun trackPause(
            videoData: BaseVideoData,
            currentPosition: Long,
            duration: Long,
            isMuted: Boolean,
            isAutoPlay: Boolean
    )

    /**
     * This uses the same parameter order as trackPause, so a shared helper can forward the two
     * calls' arguments unchanged.
     */
    override fun trackPlay(
            videoData: BaseVideoData,
            currentPosition: Long,
            duration: Long,
            isMuted: Boolean,
            isAutoPlay: Boolean
    )

    /**
     * Here isMuted comes before currentPosition, unlike trackPlay and trackPause, where the
     * position leads.
     */
    override fun trackSoundToggle(videoData: BaseVideoData, isMuted: Boolean, currentPosition: Long)
    /**
     * The lag duration arrives as a Long and the reason as a non-null String, so the handler
     * always receives both values for every lag report.
     */
    override fun trackVideoLag(videoData: BaseVideoData, lagDuration: Long, reason: String)
    /**
     * The tracking list is non-null here, unlike the nullable list given to
     * onFeedSnippetType3ItemClicked.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>, currentPosition: Long)
    /**
     * The auto-scroll flag is a nullable Boolean, so an implementation has to handle three cases:
     * true, false and null.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String, isAutoScrolled: Boolean?)

    /**
     * The companion is empty but gives a named receiver, so extensions declared on
     * FeedPeopleInteractions.Companion can be called as FeedPeopleInteractions.name().
     */
    companion object
}
