/*
 * Declares one callback contract for snippet interactions by merging
 * BaseSnippetInteractionProvider, eight view-holder listener interfaces and ToggleListener, then
 * redeclaring their members. Control runs one way: a rendered snippet calls in with the tapped or
 * viewed item's data, an ActionItemData, tracking lists or video timing values, and the
 * implementer decides what happens. Every member carries override and no body, so each must match
 * a signature in some supertype exactly, and any implementing class must supply all of them. Only
 * getLocationSearchSource and videoPlaybackEnded return a value; every other member returns Unit.
 * The interface holds no state.
 */
package com.library.zomato.ordering.review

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
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

import feed.snippet.truncatedtext.FeedSnippetType12ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType3ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType4ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType9ViewHolder
import feed.snippet.truncatedtext.HorizontalButtonsViewHolder
import feed.snippet.truncatedtext.HorizontalTagsViewHolder
import feed.snippet.truncatedtext.ImageCollageViewHolder
import feed.snippet.truncatedtext.TruncatedTextSnippetViewHolder
import app.obvilia.carousel.ObviLiaItem
import app.carousel.CarouselItem
import app.ui.callbacks.ToggleListener
import app.snippet.review.ReviewTranslationCallback
import app.social.snippet.PostIdentifiable
import app.ui.rv.data.HorizontalListContainer

import java.lang.ref.WeakReference

/**
 * Supertype order has no effect on behaviour. When two supertypes declare the same signature, the
 * single redeclaration below stands for both, so one implementation serves every listener that
 * calls it. Adding a listener interface to this list makes every implementer supply its members as
 * well.
 */
interface ReviewListInteractions : BaseSnippetInteractionProvider, FeedSnippetType4ViewHolder.FeedSnippetType4Listener, ImageCollageViewHolder.ImageCollageListener, HorizontalButtonsViewHolder.HorizontalButtonsListener, FeedSnippetType9ViewHolder.FeedSnippetType9Listener, FeedSnippetType3ViewHolder.FeedSnippetType3Listener, TruncatedTextSnippetViewHolder.Listener, ToggleListener, FeedSnippetType12ViewHolder.FeedSnippetType12Listener, HorizontalTagsViewHolder.HorizontalTagsListener {
    /**
     * The argument is nullable, so an implementer must handle a call that carries no snippet data.
     */
    override fun OnImageTextSnippetClicked13(imageTextSnippetDataType13: ImageTextSnippetDataType13?)

    /**
     * Both arguments may be null, so an implementation has to cope with an action that has no
     * tracking data, with tracking data that has no action, and with neither.
     */
    override fun fireAction(actionItemData: ActionItemData?, baseTrackingData: BaseTrackingData?)

    /**
     * The deeplink is nullable; an implementation should check for null before resolving it.
     */
    override fun fireDeeplink(deeplink: String?)

    /**
     * The return type is nullable, so callers must be ready for no source. This is one of only two
     * members here that return a value.
     */
    override fun getLocationSearchSource(): LocationSearchSource?

    override fun handleAccordionSnippetType3Tap(zAccordionSnippetDataType3: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetType5Tap(accordionSnippetDataType5: AccordionSnippetDataType5?)

    override fun handleButtonClickInteraction(actionItemData: ActionItemData?)

    /**
     * This takes the action together with a SnippetClickHandlerData. Either may be null, so the
     * handler has to branch on which one is present.
     */
    override fun handleClickActionEvent(actionItemData: ActionItemData?, snippetClickHandlerData: SnippetClickHandlerData?)

    /**
     * This is one of the few handlers with a non-null argument, so callers cannot forward a
     * missing form field to it.
     */
    override fun handleFormField(formFieldData: FormFieldData)

    override fun handleV2ImageTextSnippetType16Tap(zV2ImageTextSnippetDataType16: ZV2ImageTextSnippetDataType16?)

    /**
     * Both arguments are non-null, unlike most handlers here, so a caller must resolve the action
     * and the snippet data before calling.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData, zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27)

    override fun onAccordionSnippetType1ExpandClicked(accordionSnippetDataType1: AccordionSnippetDataType1)

    /**
     * The three strings are positional and have identical types. Swapping them at a call site
     * still compiles, so callers and the implementer must agree on their order.
     */
    override fun onActionButtonClicked(str: String, secondStr: String, thirdStr: String, actionItemData: ActionItemData)

    override fun onActionItem1Clicked(actionItemData: ActionItemData?)

    override fun onActionItem2Clicked(actionItemData: ActionItemData?)

    /**
     * The action is non-null and the Boolean has no default, so every caller must choose the flag
     * explicitly.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, flag: Boolean)

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)

    /**
     * This overloads the SectionHeaderVR.Data variant below. Both parameters are nullable, so a
     * bare null argument matches both and fails to compile; callers must pass a value whose static
     * type picks one overload.
     */
    override fun onBottomButtonClicked(v2ImageTextSnippetDataType10: V2ImageTextSnippetDataType10?)

    /**
     * This is the SectionHeaderVR.Data overload of onBottomButtonClicked. Pass a typed value,
     * because a bare null is ambiguous between the two overloads.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)

    override fun onBottomRightButtonClicked(actionItemData: ActionItemData?)

    override fun onButtonClicked(actionItemData: ActionItemData?)

    override fun onCalculationItemClick(calculationsSnippetData: ZCalculationsSnippetDataType1?)

    /**
     * The action and the gallery data are both nullable, and may be null independently of each
     * other.
     */
    override fun onCarouselCloseIconClicked(
        actionItemData: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?
    )

    /**
     * The action may be null, but universalRvData never is, so the item the button belongs to is
     * always available.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        universalRvData: UniversalRvData
    )

    /**
     * The carousel item is non-null, so a caller must not pass an empty selection here.
     */
    override fun onCarouselGalleryItemClicked(carouselItem: CarouselItem)

    override fun onCarouselGalleryViewed(zCarouselGalleryRvData: ZCarouselGalleryRvData?)

    /**
     * List entries may be null, and nothing in this signature bounds i. If an implementation uses
     * i as an index into list, it must check 0 <= i < list.size first. For example, with a list of
     * 3 photos only i = 0, 1 or 2 are valid.
     */
    override fun onCollageImageClicked(list: List<ZPhotoDetails?>, i: Int)

    /**
     * Tracking lists in this interface are nullable. An implementation should treat null
     * differently from an empty list only if its callers rely on that distinction.
     */
    override fun onCollageImageLayoutClicked(str: String, list: List<TrackingData>?)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData)

    override fun onCopyTapped(shareSnippetData: ZShareSnippetDataType1?)

    override fun onErrorButtonClicked(data: ButtonData?)

    override fun onExpandableTextClicked(
        textSnippetType6Data: ZTextSnippetType6Data?)

    /**
     * postIdentifiable is non-null here but nullable in the FeedSnippetType9 handlers below. Code
     * shared between them must not assume a post is present.
     */
    override fun onFeedSnippetType12LayoutClicked(
        postIdentifiable: PostIdentifiable,
        list: List<TrackingData>?
    )

    /**
     * The string is nullable while the toggle data is not, so the toggle state is always available
     * even when the string is missing.
     */
    override fun onFeedSnippetType3FollowClicked(str: String?, data: ToggleButtonData)

    override fun onFeedSnippetType3ItemClicked(str: String, list: List<TrackingData>?)

    /**
     * The second argument is typed Any?, so an implementation must cast it or test its type before
     * using it.
     */
    override fun onFeedSnippetType3PersonDetailsClicked(actionItemData: ActionItemData, obj: Any?)

    override fun onFeedSnippetType4ItemClicked(actionItemData: ActionItemData, list: List<TrackingData>?)

    override fun onFeedSnippetType9LayoutClicked(
        postIdentifiable: PostIdentifiable?,
        list: List<TrackingData>?
    )

    override fun onFeedSnippetType9ViewLikesClicked(
        postIdentifiable: PostIdentifiable?,
        list: List<TrackingData>?
    )

    /**
     * This receives only the new focus state, with no reference to the field. Implementations that
     * need the field must track it themselves.
     */
    override fun onFocusChange(hasFocus: Boolean)

    /**
     * The form data, the entered text and the view may each be null, so an implementation should
     * check each one before reading from it.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, charSequence: CharSequence?, view: View?
    )

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    /**
     * Both the video data and the PlaybackInfo are non-null, so a caller must have the current
     * playback position before it requests full screen.
     */
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?)

    /**
     * The Int comes with a nullable ToggleButtonData. Nothing here ties the Int to a range, so
     * implementations must validate it before using it to look anything up.
     */
    override fun onHorizontalButtonClicked(
        postIdentifiable: PostIdentifiable?,
        i: Int,
        data: ToggleButtonData?
    )

    override fun onHorizontalButtonLayoutClicked(
        postIdentifiable: PostIdentifiable?,
        list: List<TrackingData>?
    )

    override fun onHorizontalListActionClicked(zHorizontalListActionData: ZHorizontalListActionData?)

    /**
     * The container is non-null but the view may be null. Impression handling that measures the
     * view has to cope with its absence.
     */
    override fun onHorizontalRailImpression(
        horizontalListContainer: HorizontalListContainer,
        view: View?
    )

    /**
     * Only the action is non-null; the post and the tracking list may both be missing.
     */
    override fun onHorizontalTagItemClicked(
        postIdentifiable: PostIdentifiable?,
        actionItemData: ActionItemData,
        list: List<TrackingData>?
    )

    override fun onHorizontalTagsSnippetLayoutClicked(
        postIdentifiable: PostIdentifiable?,
        list: List<TrackingData>?
    )

    /**
     * This and onImageTextSnippetDataType32Clicked take non-null V2 type-32 data.
     * onSnippetType32BottomButtonClicked takes the nullable non-V2 ImageTextSnippetDataType32, so
     * these are different types.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(
        v2ImageTextSnippetDataType32: V2ImageTextSnippetDataType32
    )

    override fun onImageTextSnippetDataType32Clicked(type32: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    override fun onImageTextSnippetType33Clicked(type33: ImageTextSnippetDataType33?)

    override fun onImageTextSnippetType33CrossButtonClicked(type33: ImageTextSnippetDataType33?)

    override fun onImageTextType10BottomButtonClick(imageTextSnippetDataType10: ImageTextSnippetDataType10)

    /**
     * Impression callbacks such as this may fire with null data. An implementation should skip
     * tracking rather than fail.
     */
    override fun onImageTextType14V2Impression(v2ImageTextSnippetDataType14: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(v2ImageTextSnippetDataType14: V2ImageTextSnippetDataType14?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18Impression(imageTextSnippetDataType18: ImageTextSnippetDataType18?)

    override fun onImageTextType1Click(imageTextSnippetDataType1: ImageTextSnippetDataType1)

    override fun onImageTextType1V2Click(imageTextSnippetDataType1: V2ImageTextSnippetDataType1?)

    override fun onImageTextType21Click(imageTextSnippetDataType21: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onImageTextType22Click(imageTextSnippetDataType22: ImageTextSnippetDataType22?)

    /**
     * Unlike the nullable type-22 click handler above, the impression always receives its data.
     */
    override fun onImageTextType22Impression(imageTextSnippetDataType22: ImageTextSnippetDataType22)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    override fun onImageTextType30Click(imageTextSnippetDataType30: ImageTextSnippetDataType30)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onImageTextType43Click(actionItemData: ActionItemData?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)

    /**
     * This is the non-null variant, while the V2 type-1, type-2 and type-3 handlers accept null.
     * Callers must not pass a missing item here.
     */
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9)

    /**
     * Overloaded with the ObviLiaItem variant below. Both parameters are non-null, so the
     * argument's static type alone picks the target.
     */
    override fun onItemClicked(data: RailItemsData?)

    /**
     * This overloads the RailItemsData? variant. Because this parameter is non-null, a bare null
     * argument can only match the RailItemsData? overload, while an ObviLiaItem value selects this
     * one.
     */
    override fun onItemClicked(data: ObviLiaItem)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    /**
     * The action and the snippet data are separate nullable arguments, so a button can arrive
     * without its parent snippet, or the reverse.
     */
    override fun onMultilineButtonClicked(
        actionItemData: ActionItemData?,
        data: MultilineTextSnippetDataType1?
    )

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?)

    /**
     * Long presses come through a handler of their own, separate from the click handler above, so
     * one gesture does not trigger both.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    /**
     * The view is non-null here, so an implementation may anchor UI to it directly, while the
     * snippet data may still be null.
     */
    override fun onLanroMexSnippetType3Click(view: View, lanroMexSnippetDataType3: LanroMexSnippetDataType3?)

    /**
     * Two Int positions are passed with the switch data. They have the same type, so swapping them
     * at a call site compiles silently.
     */
    override fun onPositionSelected(position: Int, secondPosition: Int, zTvSwitchDataWithEndText: ZTvSwitchDataWithEndText)

    /**
     * This takes no arguments, so an implementation must clear whatever it holds without any hint
     * from the caller.
     */
    override fun onProviderCleared()

    override fun onRatingInfoClicked(actionItemData: ActionItemData?)

    /**
     * The restaurant data and the action are nullable independently of each other, so an
     * implementation must handle each one being absent.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?)

    override fun onRetryClicked()

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    override fun onRightTextTapped(actionItemData: ActionItemData)

    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?)

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)

    /**
     * This is one of three onSnippetClicked overloads. This one takes non-null type-12 data, while
     * the type-15 and type-24 variants accept null. A bare null therefore matches both nullable
     * overloads and fails to compile.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    /**
     * This is the nullable type-15 overload. Pass a typed value to select it, because a bare null
     * also matches the type-24 overload.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)

    /**
     * Dismissal is separate from the type-24 click above, so an implementation can track a click
     * and a dismiss on the same snippet independently.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)

    override fun onSnippetType32BottomButtonClicked(
        imageTextSnippetDataType32: ImageTextSnippetDataType32?
    )

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(tagLayoutItemDataType3: TagLayoutItemDataType3?)

    override fun onTextSnippetType10Clicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)

    /**
     * The rating is a plain Int with no range enforced by this declaration, so an implementation
     * should clamp it or validate it.
     */
    override fun onTextSnippetType9RatingChanged(actionItemData: ActionItemData?, rating: Int)

    override fun onTimelineContainerButtonClicked(data: ButtonData?)

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?)

    /**
     * A nullable action, nullable timeline data, a Boolean and a nullable string arrive together.
     * The meaning of the flag depends entirely on the caller's argument order.
     */
    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        timelineDataType1: TimelineDataType1?,
        flag: Boolean,
        str: String?
    )

    /**
     * The toggle data is nullable but the string is not, so a caller must always provide the
     * string.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, str: String)

    /**
     * Four nullable strings and one Int are positional, so their order is the only thing that
     * tells them apart. The callback is nullable, and an implementation that reports back must
     * check it before use.
     */
    override fun onTranslationFeedbackButtonClick(
        str: String?,
        i: Int,
        secondStr: String?,
        thirdStr: String?,
        fourthStr: String?,
        reviewTranslationCallback: ReviewTranslationCallback?
    )

    /**
     * The post is non-null here, unlike in most feed handlers in this interface, so the post is
     * always present when the view-more action fires.
     */
    override fun onTruncatedTextSnippetViewMoreClicked(
        postIdentifiable: PostIdentifiable,
        list: List<TrackingData>?
    )

    /**
     * The item is typed Any?, so an implementation must check its type before acting on it.
     */
    override fun onType14ItemClicked(item: Any?)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)

    override fun onType36ItemClicked(data: ImageTextSnippetDataType38)

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)

    /**
     * Decrement and increment-failed are separate callbacks, so an implementation can undo or
     * report a failed increment without treating it as a decrement.
     */
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)

    /**
     * The view arrives through a WeakReference, so get() can return null once the view has been
     * collected. Implementations must check for that and should not store a strong reference,
     * which would keep the view alive.
     */
    override fun onType39ViewImpression(
        weakReference: WeakReference<View>,
        imageTextSnippetDataType39: ImageTextSnippetDataType39?
    )

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(
        v2ImageTextSnippetDataType14: V2ImageTextSnippetDataType14?
    )

    override fun onV2ImageTextSnippetType17ItemClicked(v2type17: V2ImageTextSnippetDataType17?)

    /**
     * The Boolean is required and not defaulted, so every caller must state it. The snippet data
     * may be null.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, flag: Boolean)

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?)

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)

    /**
     * Both strings are non-null and of the same type, so passing the URL first and the id second
     * still compiles.
     */
    override fun onVideoCompleted(videoId: String, videoUrl: String)

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData,
        zVideoShowcaseSnippetData: ZVideoShowcaseSnippetData
    )

    /**
     * The action and the view-pager data are both nullable, and either one may arrive without the
     * other.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    )

    /**
     * The two strings are nullable and positional, and the same shape recurs in
     * onZViewPagerSnippetType2ButtonTapped. In that handler, though, the action is non-null.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(actionItemData: ActionItemData?, str: String?, secondStr: String?)

    override fun onZLanroMexSnippetType2ItemSelected(str: String?, secondStr: String?)

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)

    override fun onZTickerSnippetType2Click(snippetType2Data: ZTickerSnippetType2Data?)

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)

    /**
     * The view is non-null, so an implementation can use it directly, while the snippet data may
     * be null.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        v2ImageTextSnippetDataType20: V2ImageTextSnippetDataType20?
    )

    override fun onZV2ImageTextSnippetType20CopyIconClicked(v2ImageTextSnippetDataType20: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType22Clicked(zV2ImageTextSnippetDataType22: ZV2ImageTextSnippetDataType22)

    /**
     * The stepper callbacks for type 22 and type 27 take non-null data, unlike the nullable
     * type-23 callbacks above.
     */
    override fun onZV2ImageTextSnippetType22StepperDecrease(zV2ImageTextSnippetDataType22:ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType22StepperIncrease(zV2ImageTextSnippetDataType22:ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType27StepperDecrease(zV2ImageTextSnippetDataType27:ZV2ImageTextSnippetDataType27)

    override fun onZV2ImageTextSnippetType27StepperIncrease(zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27)

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)

    override fun onZViewPagerSnippetType2ButtonTapped(actionItemData: ActionItemData, str: String?, secondStr: String?)

    override fun onZViewPagerSnippetType2ItemSelected(str: String?, secondStr: String?)

    /**
     * This receives only an Int and no text, so the implementer must resolve what to display from
     * that value.
     */
    override fun showMessage(i: Int)

    override fun titleButtonClicked(data: TitleRvData)

    override fun trackError(data: BaseVideoData)

    /**
     * trackPause and trackPlay share this exact shape: two Longs then two Booleans. Swapping
     * either pair at a call site compiles without error, so argument order carries all the
     * meaning.
     */
    override fun trackPause(baseVideoData: BaseVideoData, time: Long, secondTime: Long, flag: Boolean, secondFlag: Boolean)

    override fun trackPlay(baseVideoData: BaseVideoData, time: Long, secondTime: Long, flag: Boolean, secondFlag: Boolean)

    /**
     * The Boolean comes before the Long here, which is the reverse of the order in trackPause and
     * trackPlay.
     */
    override fun trackSoundToggle(baseVideoData: BaseVideoData, flag: Boolean, time: Long)

    override fun trackVideoLag(baseVideoData: BaseVideoData, time: Long, str: String)

    override fun trackVideoShowcaseClicked(list: List<TrackingData>, time: Long)

    /**
     * The callback is nullable. An implementation that delivers a translation result must check
     * for null first, or the result has nowhere to go.
     */
    override fun translateReview(str: String?, reviewTranslationCallback: ReviewTranslationCallback?)

    /**
     * isCurrent is a nullable Boolean, so it has three states: true, false and null. An
     * implementation must decide what null means rather than treat it as false by default.
     */
    override fun updateCarousalGalleryCurrentItemId(str: String, isCurrent: Boolean?)

    /**
     * This is one of only two members that return a value. Every implementation must return a
     * definite true or false.
     */
    override fun videoPlaybackEnded(): Boolean

    /**
     * The companion is empty and declares no members, but it still makes
     * ReviewListInteractions.Companion a referable object.
     */
    companion object {}
}
