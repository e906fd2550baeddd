/*
 * Combines the snippet interaction provider, ten view-holder listener interfaces and a toggle
 * listener into one contract, so a single object can be handed to every one of those views as its
 * callback target. Each member is redeclared with override and no body, so it must already exist
 * in a super-interface with exactly this signature, and any default body from there is dropped: an
 * implementing class has to supply every method listed. Nothing here holds state or fixes an order
 * of calls. The only members that return a value are videoPlaybackEnded, which returns a Boolean,
 * and getLocationSearchSource, which returns a nullable LocationSearchSource.
 */
package com.library.zomato.ordering.feed.ui.interactions

import android.view.View
import androidx.annotation.StringRes
import app.carousel.CarouselItem
import app.obvilia.carousel.ObviLiaItem
import app.snippet.review.ReviewTranslationCallback
import app.social.snippet.PostIdentifiable
import app.ui.callbacks.ToggleListener
import app.ui.rv.data.HorizontalListContainer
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
import feed.snippet.truncatedtext.FeedSnippetType11ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType12ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType3ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType4ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType9ViewHolder
import feed.snippet.truncatedtext.HorizontalButtonsViewHolder
import feed.snippet.truncatedtext.HorizontalTagsViewHolder
import feed.snippet.truncatedtext.ImageCollageViewHolder
import feed.snippet.truncatedtext.TruncatedTextSnippetViewHolder

import java.lang.ref.WeakReference

/**
 * Because the listener types are super-interfaces, an implementation can be passed wherever any
 * one of them is required, and all of their callbacks reach the same object. Dropping one from
 * this list stops that object from type-checking where that listener is expected. If two
 * super-interfaces both gave a member a default body, the abstract redeclaration here would also
 * settle that clash by forcing one implementation.
 */
interface FeedPostInteractions : BaseSnippetInteractionProvider,
    FeedSnippetType4ViewHolder.FeedSnippetType4Listener,
    ImageCollageViewHolder.ImageCollageListener,
    HorizontalButtonsViewHolder.HorizontalButtonsListener,
    FeedSnippetType9ViewHolder.FeedSnippetType9Listener,
    FeedSnippetType11ViewHolder.FeedSnippetType11Listener,
    FeedSnippetType3ViewHolder.FeedSnippetType3Listener,
    TruncatedTextSnippetViewHolder.Listener,
    ToggleListener,
    HorizontalTagsViewHolder.HorizontalTagsListener,
    FeedSnippetType12ViewHolder.FeedSnippetType12Listener {
    /**
     * Both the post and the tracking list are nullable, so an implementation must handle a tap
     * that carries neither. It differs from onHorizontalButtonClicked below, which also reports a
     * position and the toggle state.
     */
    override fun onHorizontalButtonLayoutClicked(
        postIdentifiable: PostIdentifiable?,
        trackingData: List<TrackingData>?
    )

    /**
     * The title data is non-null, so no null check is needed. As with every override here,
     * changing the parameter type without changing the inherited declaration stops compilation.
     */
    override fun titleButtonClicked(v2Data: TitleRvData)
    override fun onSnippetType32BottomButtonClicked(
        imageTextSnippetDataType32: ImageTextSnippetDataType32?
    )

    /**
     * Only the action item arrives, not the snippet data, so an implementation can tell which
     * snippet was tapped only from what the action item itself holds.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        actionItemData: ActionItemData?
    )

    /**
     * Increase and decrease come as two separate calls that take the same nullable data and pass
     * no count. Any quantity an implementation needs must come from the data object or from its
     * own records.
     */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    /**
     * The data may be null, so expanding text must not depend on it being present.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)
    /**
     * This is one of the few accordion callbacks whose data is non-null. The type-3 and type-5 tap
     * handlers further down take nullable items.
     */
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    /**
     * Five callbacks take type-38 data: description expansion, click, decrement, increment
     * failure, and onType36ItemClicked. Only onType36ItemClicked takes the data as non-null, so
     * shared handling code must accept the nullable form.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)
    override fun onType36ItemClicked(data: ImageTextSnippetDataType38)
    /**
     * An increment failure has its own callback, apart from the click callback, so code reacting
     * to the click must not assume the increment succeeded.
     */
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    override fun onV2ImageTextSnippetType17ItemClicked(v2ImageTextSnippetDataType17: V2ImageTextSnippetDataType17?)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    /**
     * The view arrives wrapped in a WeakReference, so get() may return null once the view has been
     * collected. An implementation should read it once, check it, and avoid keeping a strong
     * reference, which would defeat the wrapper.
     */
    override fun onType39ViewImpression(
        viewReference: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    )

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    /**
     * The form field data is non-null, unlike the form snippet data in the two form callbacks that
     * follow.
     */
    override fun handleFormField(formFieldData: FormFieldData)
    /**
     * All three arguments are nullable. The text is a CharSequence, not necessarily a String, so
     * call toString() before comparing or storing it.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        text: CharSequence?,
        view: View?
    )

    /**
     * This tells which form snippet gained focus. onFocusChange below carries only the focus flag
     * and nothing that names a field.
     */
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    override fun onFocusChange(hasFocus: Boolean)
    /**
     * The data is typed Any?, so an implementation must type-check or cast it before use and
     * decide what to do with null or an unexpected type.
     */
    override fun onType14ItemClicked(data: Any?)

    /**
     * The type-11 data is nullable, like the type-23 and type-31 clicks below, while the type-30
     * click takes non-null data.
     */
    override fun onImageTextSnippetType11Click(clickItem: ImageTextSnippetDataType11?)

    override fun onImageTextType23Click(clickItem: ImageTextSnippetDataType23?)
    override fun onImageTextType30Click(clickItem: ImageTextSnippetDataType30)
    override fun onImageTextType31Click(clickItem: ImageTextSnippetDataType31?)

    /**
     * The type-2 text snippet passes a non-null action item, while type 10 on the next line passes
     * a nullable one.
     */
    override fun onTextSnippetType2Clicked(data: ActionItemData)
    override fun onTextSnippetType10Clicked(data: ActionItemData?)

    /**
     * The type Int does not limit ratingValue to any range, and the action item may be null while
     * the rating is still given.
     */
    override fun onTextSnippetType9RatingChanged(actionItemData: ActionItemData?, ratingValue: Int)

    /**
     * Both the action and the showcase data are non-null here, unlike most action callbacks in
     * this interface.
     */
    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData,
        zVideoShowcaseSnippetData: ZVideoShowcaseSnippetData
    )

    /**
     * Type-35 data is non-null, while the type-42 and type-41 clicks that follow take nullable
     * data.
     */
    override fun onImageTextType35Click(clickItem: ImageTextSnippetDataType35)

    override fun onImageTextType42Click(imageTextSnippetDataType42: ImageTextSnippetDataType42?)

    override fun onImageTextType41Click(imageTextSnippetDataType41: ImageTextSnippetDataType41?)

    override fun onCalculationItemClick(zCalculationsSnippetDataType1: ZCalculationsSnippetDataType1?)

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)

    /**
     * Both type-27 stepper callbacks take non-null data, so the implementation can read the item
     * directly. Quantity tracking is left to it, as with the type-7 stepper.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(
        zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27
    )

    override fun onZV2ImageTextSnippetType27StepperDecrease(
        zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27
    )

    /**
     * The click action and the snippet data are passed separately and both are non-null, so the
     * handler need not extract the action from the data.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        clickAction: ActionItemData,
        data: ZV2ImageTextSnippetDataType27
    )

    /**
     * The position is a plain Int and nothing here limits its range. It comes with nullable toggle
     * data, so the handler must cope with a position that has no toggle state attached.
     */
    override fun onHorizontalButtonClicked(
        postIdentifiable: PostIdentifiable?,
        position: Int,
        toggleButtonData: ToggleButtonData?
    )

    /**
     * Layout taps and likes taps on type 9 use separate callbacks with the same nullable post and
     * tracking arguments.
     */
    override fun onFeedSnippetType9LayoutClicked(
        postIdentifiable: PostIdentifiable?,
        trackingData: List<TrackingData>?
    )

    override fun onFeedSnippetType9ViewLikesClicked(
        postIdentifiable: PostIdentifiable?,
        trackingData: List<TrackingData>?
    )

    /**
     * Here the post is non-null, as in the view-more callback below. The other post-based
     * callbacks in this interface pass it as nullable.
     */
    override fun onFeedSnippetType12LayoutClicked(
        postIdentifiable: PostIdentifiable,
        trackingData: List<TrackingData>?
    )

    override fun onTruncatedTextSnippetViewMoreClicked(
        postIdentifiable: PostIdentifiable,
        trackingData: List<TrackingData>?
    )

    /**
     * Copy and share taps both pass the same nullable share data, so each one must handle its
     * absence.
     */
    override fun onCopyTapped(item: ZShareSnippetDataType1?)
    override fun onShareButtonTapped(item: ZShareSnippetDataType1?)

    /**
     * The list is non-null but its entries are typed ZPhotoDetails?, so reading an element needs a
     * null check. The position is a bare Int that the handler should range-check before using it
     * as an index.
     */
    override fun onCollageImageClicked(allImages: List<ZPhotoDetails?>, position: Int)

    /**
     * The id is a non-null String, and the tracking list may be null.
     */
    override fun onCollageImageLayoutClicked(id: String, trackingData: List<TrackingData>?)
    override fun onRatingInfoClicked(actionItemData: ActionItemData?)

    /**
     * The click item is non-null and only the tracking list may be missing.
     */
    override fun onFeedSnippetType4ItemClicked(clickItem: ActionItemData, trackingData: List<TrackingData>?)

    /**
     * The tapped tag's action is non-null even when the enclosing post is null. The layout
     * callback below passes no action at all.
     */
    override fun onHorizontalTagItemClicked(
        postIdentifiable: PostIdentifiable?,
        actionItemData: ActionItemData,
        trackingData: List<TrackingData>?
    )

    override fun onHorizontalTagsSnippetLayoutClicked(
        postIdentifiable: PostIdentifiable?,
        trackingData: List<TrackingData>?
    )

    override fun onHeaderType4RightButtonClicked(item: SectionHeaderType4Data?)
    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)

    /**
     * The footer icon passes only a nullable action, while the type-1 right icon also passes the
     * timeline data, a non-null selection flag and a nullable id.
     */
    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?)
    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        selectedVal: Boolean,
        id: String?
    )

    /**
     * shouldSendTrackingData is a Boolean?, which Kotlin will not accept as an if condition. An
     * implementation must compare it, for example with == true, and so decide how null is handled.
     */
    override fun updateCarousalGalleryCurrentItemId(currentItemId: String, shouldSendTrackingData: Boolean?)

    /**
     * The close-icon and action-button callbacks pass the action separately from the gallery data.
     * The item-click callback receives only the CarouselItem.
     */
    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?)

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        data: UniversalRvData
    )

    override fun onCarouselGalleryItemClicked(item: CarouselItem)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)

    /**
     * This is one of only two members here that returns a value, so every implementation must
     * return a Boolean and cannot fall back to Unit.
     */
    override fun videoPlaybackEnded(): Boolean
    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

    /**
     * The three tag-layout types each have their own callback, and each takes nullable data.
     */
    override fun onTagLayoutType1Clicked(tagLayoutItemDataType1: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(
        zTagLayoutItemDataType2: ZTagLayoutItemDataType2?
    )

    override fun onTagLayoutType3ActionClicked(tagLayoutItemDataType3: TagLayoutItemDataType3?)
    /**
     * The type-32 action-button and body-click callbacks both take non-null data. They are
     * distinct from onSnippetType32BottomButtonClicked above, which takes nullable data of another
     * type.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(
        data: V2ImageTextSnippetDataType32
    )

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)

    override fun onImageTextType17Click(clickItem: ImageTextSnippetDataType17?)

    /**
     * Retry and provider-cleared take no arguments, so any context they need must already be held
     * by the implementation.
     */
    override fun onRetryClicked()
    override fun onProviderCleared()
    override fun showMessage(@StringRes resId: Int)
    override fun onButtonClicked(actionData: ActionItemData?)
    /**
     * The multiline button passes its action and its snippet data, both nullable. The
     * background-button and snippet-click callbacks below each pass only one of them.
     */
    override fun onMultilineButtonClicked(
        actionItemData: ActionItemData?,
        data: MultilineTextSnippetDataType1?
    )

    override fun onBGActionButtonClicked(data: ActionItemData?)
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onImageTextType4Click(clickItem: ImageTextSnippetDataType4?)

    /**
     * The click and long-press variants share a signature: the action is non-null and the feed
     * data is Any?, which must be cast before use.
     */
    override fun onFeedType11Clicked(data: ActionItemData, feedData: Any?)
    override fun onFeedType11LongPress(data: ActionItemData, feedData: Any?)

    /**
     * The user id is a non-null String and the tracking list may be null.
     */
    override fun onFeedSnippetType3ItemClicked(userId: String, trackingList: List<TrackingData>?)
    override fun onFeedSnippetType3PersonDetailsClicked(
        actionItemData: ActionItemData,
        feedData: Any?
    )

    /**
     * The follow toggle data is non-null while the accompanying text may be null.
     */
    override fun onFeedSnippetType3FollowClicked(
        titleTertiary1: String?,
        toggleButtonData: ToggleButtonData
    )

    /**
     * The url is nullable, so a handler must check for null before parsing or opening it.
     */
    override fun fireDeeplink(url: String?)

    /**
     * isRemoved is a non-null flag that is passed with every action-item click.
     */
    override fun onActionItemClicked(clickItem: ActionItemData, isRemoved: Boolean)

    override fun onActionItem1Clicked(data: ActionItemData?)
    override fun onActionItem2Clicked(data2: ActionItemData?)
    override fun onErrorButtonClicked(buttonData: ButtonData?)
    /**
     * The action and the tracking data are both nullable and may arrive independently of each
     * other.
     */
    override fun fireAction(actionItemData: ActionItemData?, data: BaseTrackingData?)

    override fun onTextSnippetType3Click(
        textSnippetType3Data: TextSnippetType3Data?
    )

    /**
     * The toggle data may be null but the id is always a non-null String, so the handler can key
     * on the id alone.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, id: String)
    /**
     * May be null when the screen has no location search source.
     */
    override fun getLocationSearchSource(): LocationSearchSource?

    override fun onActionButtonClicked(
        buttonClickedId: String,
        linkType: String,
        actionId: String,
        itemData: ActionItemData
    )

    override fun onBottomRightButtonClicked(itemData: ActionItemData?)
    /**
     * The restaurant data and the click action are both nullable and passed separately.
     */
    override fun onRestaurantClick(clickItem: ZResCardBaseData?, clickAction: ActionItemData?)
    override fun onRightActionClicked(item: SectionHeaderVR.Data?)

    /**
     * Either argument may be null, as in handleButtonClickInteraction below.
     */
    override fun handleClickActionEvent(actionItemData: ActionItemData?, data: SnippetClickHandlerData?)
    /**
     * This takes only the nullable action, without the extra snippet data that
     * handleClickActionEvent above receives.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?)
    override fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?)
    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?)
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

    /**
     * Clicks and impressions for type 18 share the same nullable data type, so a single lookup can
     * serve both.
     */
    override fun onImageTextType18Click(clickItem: ImageTextSnippetDataType18?)

    override fun onImageTextType18Impression(clickItem: ImageTextSnippetDataType18?)

    /**
     * The order-history snippet has its own callbacks for a click, a right-button tap and a long
     * press on the title container. The right-button callback receives only the action.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    /**
     * All three strings are non-null, so a comment update always names its target, its new body
     * and the comment id.
     */
    override fun onCommentUpdated(id: String, body: String, commentId: String)

    /**
     * Both the tracking list and the numeric id are non-null here, unlike most tracking parameters
     * in this interface.
     */
    override fun trackVideoShowcaseClicked(trackingList: List<TrackingData>, id: Long)

    override fun onImageTextType2Click(clickItem: ImageTextSnippetDataType2)

    override fun onImageTextType25Click(clickItem: ImageTextSnippetDataType25?)

    override fun onImageTextType6Click(clickItem: ImageTextSnippetDataType6?)

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7V10ActionClick(clickItem: V2ImageTextSnippetDataType10?)

    override fun onImageTextType9Click(clickItem: ImageTextSnippetDataType9?)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9)

    override fun onImageTextType22Click(clickItem: ImageTextSnippetDataType22?)

    /**
     * The type-22 impression takes non-null data while its click on the line above takes nullable
     * data. Type 21 below takes nullable data for both.
     */
    override fun onImageTextType22Impression(clickItem: ImageTextSnippetDataType22)
    override fun onImageTextType21Click(clickItem: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(clickItem: ImageTextSnippetDataType21?)

    override fun onImageTextType5Click(clickItem: ImageTextSnippetDataType5?)

    override fun onZV2ImageTextSnippetType18Clicked(v2ImageTextSnippetDataType18: V2ImageTextSnippetDataType18?)

    /**
     * The tapped View is passed as non-null along with nullable item data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        item: V2ImageTextSnippetDataType20?
    )

    override fun onZV2ImageTextSnippetType19Clicked(v2ImageTextSnippetDataType19: V2ImageTextSnippetDataType19?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(v2Data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType8Click(clickItem: ImageTextSnippetDataType8?)

    override fun onImageTextSnippetType33Clicked(clickItem: ImageTextSnippetDataType33?)

    override fun onImageTextSnippetType33CrossButtonClicked(clickItem: ImageTextSnippetDataType33?)

    /**
     * This overload and the next both take a nullable parameter, so a call with a bare null
     * argument is ambiguous. The argument needs an explicit static type such as
     * SectionHeaderVR.Data? to choose one.
     */
    override fun onBottomButtonClicked(sectionHeaderData: SectionHeaderVR.Data?)
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    /**
     * onSnippetClicked has three overloads: type 15 and type 24 take nullable data and type 12
     * takes non-null data. A bare null is therefore ambiguous between the type-15 and type-24
     * versions.
     */
    override fun onSnippetClicked(clickItem: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    override fun onImageTextType7Click(clickItem: ImageTextSnippetDataType7?)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType1Click(clickItem: ImageTextSnippetDataType1)

    /**
     * The action, the plan id and the label are all nullable, while the item-selected callback
     * below passes only the name and the plan id.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        clickAction: ActionItemData?,
        planId: String?,
        labelClicked: String?
    )

    override fun onZLanroMexSnippetType2ItemSelected(itemName: String?, planId: String?)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    override fun OnImageTextSnippetClicked13(clickItem: ImageTextSnippetDataType13?)

    override fun onImageTextType43Click(clickItem: ActionItemData?)

    override fun onImageTextType3Click(clickItem: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    /**
     * The type-22 click and stepper callbacks all take non-null data, like the type-27 stepper.
     */
    override fun onZV2ImageTextSnippetType22Clicked(zV2ImageTextSnippetDataType22: ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType22StepperIncrease(
        zV2ImageTextSnippetDataType22: ZV2ImageTextSnippetDataType22
    )

    override fun onZV2ImageTextSnippetType22StepperDecrease(
        zV2ImageTextSnippetDataType22: ZV2ImageTextSnippetDataType22
    )

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    override fun onImageTextType10BottomButtonClick(
        imageTextSnippetDataType10: ImageTextSnippetDataType10
    )

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)

    /**
     * The dismiss and click callbacks for type 24 take the same nullable data, and both name their
     * parameter it.
     */
    override fun onSnippetDismissed(it: ImageTextSnippetDataType24?)

    override fun onSnippetClicked(it: ImageTextSnippetDataType24?)

    /**
     * The second parameter is a non-null Boolean passed with the nullable type-23 data. Decrement
     * and increment failure come through the two separate callbacks that follow.
     */
    override fun onV2ImageTextSnippetType23Clicked(type23Data: V2ImageTextSnippetDataType23?, it: Boolean)
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    /**
     * Both the video id and the auto-play text are non-null Strings.
     */
    override fun onVideoCompleted(videoId: String, autoPlayText: String)

    /**
     * pollId is a non-null Int while every other argument, including the callback, is nullable. An
     * implementation must null-check the callback before calling back through it.
     */
    override fun onTranslationFeedbackButtonClick(
        reviewId: String?,
        pollId: Int,
        feedback: String?,
        language: String?,
        page: String?,
        trackReviewTranslationCallback: ReviewTranslationCallback?
    )

    /**
     * Only the review id and a nullable callback are passed, so both may be absent.
     */
    override fun translateReview(
        reviewId: String?,
        trackReviewTranslationCallback: ReviewTranslationCallback?
    )

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    )

    /**
     * The video data and playback info are both non-null, so the handler can use the playback info
     * directly.
     */
    override fun onFullScreenClicked(
        videoData: BaseVideoData,
        playbackInfo: PlaybackInfo
    )

    /**
     * The error, pause, play, lag and sound callbacks all take non-null BaseVideoData. Pause and
     * play also pass Long positions and durations and two flags, whose units are not fixed by
     * these signatures.
     */
    override fun trackError(data: BaseVideoData)

    override fun trackPause(
        data: BaseVideoData,
        pausePosition: Long,
        duration: Long,
        autoStop: Boolean,
        loop: Boolean
    )

    override fun trackPlay(
        data: BaseVideoData,
        playPosition: Long,
        duration: Long,
        autoPlay: Boolean,
        loop: Boolean
    )

    /**
     * Lag tracking passes a non-null url and a Long buffer position.
     */
    override fun trackVideoLag(data: BaseVideoData, bufferPosition: Long, url: String)
    override fun trackSoundToggle(
        data: BaseVideoData,
        tunedOn: Boolean,
        playbackTimeStamp: Long
    )

    override fun onZViewPagerSnippetType1ItemClicked(
        actionItemData: ActionItemData?
    )

    /**
     * The tapped action is non-null here, while the item id and label may be null, and the
     * item-selected callback below passes only those two.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        clickAction: ActionItemData,
        itemId: String?,
        labelClicked: String?
    )

    override fun onZViewPagerSnippetType2ItemSelected(
        itemId: String?,
        labelClicked: String?
    )

    override fun onZTickerSnippetType2Click(zTickerSnippetType2Data: ZTickerSnippetType2Data?)

    override fun onRightTextTapped(data: ActionItemData)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    /**
     * The container is non-null but the view may be null, so impression handling must not require
     * a view.
     */
    override fun onHorizontalRailImpression(container: HorizontalListContainer, view: View?)

    /**
     * This overloads onItemClicked with the ObviLiaItem version below. It is chosen by the
     * static argument type, and a bare null literal is ambiguous.
     */
    override fun onItemClicked(data: RailItemsData?)

    override fun onItemClicked(item: ObviLiaItem)

    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?)

    /**
     * The previous position is passed alongside the new one, so the handler can compare them
     * without tracking the selection itself. Both are bare Ints with no range set by the type.
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText)

    /**
     * The action and the savings data are both nullable and passed separately.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        data: ZSavingSnippetDataType1?
    )

    /**
     * The companion has no members. Its presence means the name FeedPostInteractions also denotes
     * an object, and extensions declared on FeedPostInteractions.Companion can be called on the
     * interface name.
     */
    companion object
}
