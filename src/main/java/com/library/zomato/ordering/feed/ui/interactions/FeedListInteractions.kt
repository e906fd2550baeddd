/*
 * Gathers the callbacks that many feed and snippet views raise into one interface, so a single
 * object can serve as the listener for all of them. It extends BaseSnippetInteractionProvider and
 * thirteen listener interfaces, then redeclares many of their members with override and no body.
 * In a Kotlin interface such a redeclaration is abstract, so any default body a supertype offers
 * is not inherited through this type, and every implementing class must write its own. Callbacks
 * pass the tapped item's data, an ActionItemData, tracking lists or id and source strings, and
 * many parameters are nullable. The interface holds no state, so implementers keep whatever
 * context a handler needs.
 */
package com.library.zomato.ordering.feed.ui.interactions

import android.view.View
import app.social.snippet.PostIdentifiable
import feed.snippet.truncatedtext.FeedSnippetType12ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType1ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType3ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType4ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType9ViewHolder
import feed.snippet.truncatedtext.HorizontalButtonsViewHolder
import feed.snippet.truncatedtext.HorizontalTagsViewHolder
import feed.snippet.truncatedtext.ImageCollageViewHolder
import feed.snippet.truncatedtext.TruncatedTextSnippetViewHolder
import app.snippet.review.ReviewTranslationCallback
import app.carousel.CarouselItem
import app.obvilia.carousel.ObviLiaItem
import snippet.imagetext.type17.ImageTextType17Listener
import app.ui.callbacks.ToggleListener
import app.viewpager.type4.ViewPagerType4Pager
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
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ZViewPagerSnippetType3
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

import java.lang.ref.WeakReference

/**
 * If two of these supertypes declare the same signature, it becomes one member here, and an
 * abstract override below settles any clash between inherited bodies, leaving the implementing
 * class to supply the only body.
 */
interface FeedListInteractions : BaseSnippetInteractionProvider,
    ImageTextType17Listener,
    FeedSnippetType3ViewHolder.FeedSnippetType3Listener,
    TruncatedTextSnippetViewHolder.Listener,
    ZViewPagerSnippetType3.Interaction,
    ToggleListener,
    ViewPagerType4Pager.Interaction,
    FeedSnippetType1ViewHolder.FeedSnippetType1Listener,
    FeedSnippetType4ViewHolder.FeedSnippetType4Listener,
    FeedSnippetType9ViewHolder.FeedSnippetType9Listener,
    FeedSnippetType12ViewHolder.FeedSnippetType12Listener,
    HorizontalButtonsViewHolder.HorizontalButtonsListener,
    ImageCollageViewHolder.ImageCollageListener,
    HorizontalTagsViewHolder.HorizontalTagsListener {

    /**
     * Takes and returns nothing, so any cleanup tied to it must work from state held by the
     * implementing object itself.
     */
    override fun onProviderCleared()

    /**
     * Carries no data about what failed, so the implementer must decide from its own state what to
     * run again.
     */
    override fun onRetryClicked()

    /**
     * buttonData may be null, so a handler cannot assume a button or its action was sent.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData?)

    /**
     * Both arguments are non-null; the second is the showcase snippet's whole
     * ZVideoShowcaseSnippetData, not a tracking-only type.
     */
    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData, baseTrackingData: ZVideoShowcaseSnippetData)

    /**
     * One of only two members here that return a value, the other being videoPlaybackEnded; a null
     * result means the implementer offers no LocationSearchSource.
     */
    override fun getLocationSearchSource(): LocationSearchSource?

    override fun trackVideoShowcaseClicked(data: List<TrackingData>, time: Long)

    /**
     * position and itemViewType are plain Ints with no range check at this level, so a handler
     * that indexes with them must check bounds itself.
     */
    override fun onPositionSelected(position: Int, itemViewType: Int, data: ZTvSwitchDataWithEndText)

    /**
     * Both arguments are nullable, so a handler gets no guarantee that an action or its tracking
     * data is present and must handle each null case.
     */
    override fun fireAction(actionItem: ActionItemData?, trackingData: BaseTrackingData?)

    /**
     * The deeplink string is passed as it is; null, empty or malformed values are left for the
     * implementer to reject.
     */
    override fun fireDeeplink(deeplink: String?)

    /**
     * Here type, id and source are all non-null, and the ActionItemData arrives under the
     * parameter name baseTrackingData.
     */
    override fun onActionButtonClicked(type: String, id: String, source: String, baseTrackingData: ActionItemData)

    /**
     * isCustomTrackingEnabled is a nullable Boolean, so an implementer faces three cases: true,
     * false and absent.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String, isCustomTrackingEnabled: Boolean?)

    override fun onVideoCompleted(uniqueId: String, source: String)

    override fun onCarouselGalleryViewed(carouselGalleryData: ZCarouselGalleryRvData?)

    override fun onBottomRightButtonClicked(actionItem: ActionItemData?)

    /**
     * Returns a Boolean to the caller, which makes it a query rather than a notification; what
     * true means is decided by the implementation.
     */
    override fun videoPlaybackEnded(): Boolean

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)

    override fun handleClickActionEvent(actionItem: ActionItemData?, clickHandlerData: SnippetClickHandlerData?)

    /**
     * data may be null while clickItem is always a non-null String, so the string is the one value
     * a handler can rely on.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, clickItem: String)

    override fun onFormSnippetEditTextHasFocus(formSnippetDataType1: ZFormSnippetDataType1?)

    /**
     * Passes the form's data, the entered text as a nullable CharSequence and a nullable View, so
     * a handler must not assume the view is still attached or present.
     */
    override fun onFormActionButtonClicked(formSnippetDataType1: ZFormSnippetDataType1?, data: CharSequence?, view: View?)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItem: ActionItemData?)

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10)

    override fun onSavingsSnippetBottomContainerClicked(actionItem: ActionItemData?, photo: ZSavingSnippetDataType1?)

    /**
     * Click callbacks differ in nullability by snippet type: Type1, Type2, Type10 bottom button,
     * Type16, Type30 and Type35 take non-null data, most others take nullable data, so null checks
     * cannot be copied between handlers.
     */
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?)

    override fun onImageTextSnippetType33Clicked(data : ImageTextSnippetDataType33?)

    override fun onImageTextSnippetType33CrossButtonClicked(data : ImageTextSnippetDataType33?)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    /**
     * Receives the same ImageTextSnippetDataType38 as the onType38 callbacks further down, here
     * nullable.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    /**
     * Impression takes non-null data while the Type22 click above takes nullable data, so the two
     * handlers need different guards.
     */
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onImageTextType43Click(actionItem: ActionItemData?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    /**
     * onCopyTapped and onShareButtonTapped take the same nullable share data; only the method
     * called tells the two taps apart.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?)

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)

    override fun onCarouselCloseIconClicked(actionItem: ActionItemData?, data: ZCarouselGalleryRvData?)

    /**
     * CarouselItem is non-null here, unlike most carousel callbacks, which take nullable data.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselItem)

    override fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    override fun onZTextSnippetType6ButtonClicked(actionItem: ActionItemData)

    override fun onBGActionButtonClicked(actionItem: ActionItemData?)

    /**
     * Each action item position gets its own method, so the slot that was tapped is known from the
     * method, not from the data.
     */
    override fun onActionItem1Clicked(actionItem: ActionItemData?)
    override fun onActionItem2Clicked(actionItem: ActionItemData?)
    /**
     * actionItem is non-null here and isSelected reports the item's state alongside the tap.
     */
    override fun onActionItemClicked(actionItem: ActionItemData, isSelected: Boolean)
    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?)
    override fun onRatingInfoClicked(actionItem: ActionItemData?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

    /**
     * formField is non-null, so a handler can read it without a null check.
     */
    override fun handleFormField(formField: FormFieldData)

    override fun handleButtonClickInteraction(actionItem: ActionItemData?)

    override fun onButtonClicked(actionItem: ActionItemData?)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData)

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)

    /**
     * data is typed as the general UniversalRvData, so a handler needing a specific snippet type
     * must check and cast it.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionItem: ActionItemData?, data: UniversalRvData)

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    /**
     * The increase and decrease callbacks take the same nullable data; the direction is known only
     * from which of the two is called.
     */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextSnippetDataType32ActionButtonClicked(data : V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Clicked(data : V2ImageTextSnippetDataType32)

    /**
     * rating is a plain Int with no range check at this level, so a handler must bound it itself.
     */
    override fun onTextSnippetType9RatingChanged(actionItem: ActionItemData?, rating : Int)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30)

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)

    /**
     * The View is non-null while the snippet data may be null.
     */
    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?)

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

    /**
     * The button and selection callbacks share id and source, both nullable; the button variant
     * also passes a nullable action.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(actionItem: ActionItemData?, id: String?, source: String?)

    override fun onZLanroMexSnippetType2ItemSelected(id: String?, source: String?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?)

    /**
     * Unlike the LanroMex type 2 button callback, actionItem here is non-null.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionItem: ActionItemData, id: String?, source: String?)

    override fun onZViewPagerSnippetType2ItemSelected(id: String?, source: String?)

    /**
     * Both banner dismiss callbacks carry no data, so the implementer must know from its own state
     * which banner to drop.
     */
    override fun onViewPagerSnippetType3BannerDismissClick()

    override fun onViewPagerSnippetType4BannerDismissClick()

    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?)

    /**
     * vote is the only non-null argument; callback may be null, so a handler must check it before
     * reporting a result back.
     */
    override fun onTranslationFeedbackButtonClick(
        reviewId: String?, vote: Int, voteType: String?, reviewType: String?,
        tag: String?, callback: ReviewTranslationCallback?
    )

    /**
     * A null callback leaves the translation with no one to receive it; the handler must check
     * before calling back.
     */
    override fun translateReview(reviewId: String?, callback: ReviewTranslationCallback?)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    /**
     * data is non-null but view may be null, so any view-based measurement must be skipped when it
     * is absent.
     */
    override fun onHorizontalRailImpression(data: HorizontalListContainer, view: View?)

    /**
     * This is overloaded with the ObviLiaItem version below. A call with a bare null literal
     * is ambiguous and does not compile, so a caller must give the argument's type.
     */
    override fun onItemClicked(data: RailItemsData?)

    /**
     * Kotlin picks between the two onItemClicked overloads by the argument's static type; this one
     * takes only a non-null ObviLiaItem.
     */
    override fun onItemClicked(item: ObviLiaItem)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    /**
     * Overloaded with the V2ImageTextSnippetDataType10 version below; both take nullable data, so
     * a call with a bare null literal matches both and does not compile.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItem: ActionItemData?, data: ViewPagerSnippetType6Data?)

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    /**
     * No annotation limits errorMessageRes to a string resource id, so any Int compiles here and
     * the implementer must resolve it.
     */
    override fun showMessage(errorMessageRes: Int)
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun titleButtonClicked(data: TitleRvData)

    override fun onImageTextType26ItemClicked(data : ImageTextSnippetDataType26?)

    override fun onMultilineButtonClicked(actionItem: ActionItemData?, data: MultilineTextSnippetDataType1?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    /**
     * onSnippetClicked has three overloads; the Type15 and Type24 ones both take nullable data, so
     * onSnippetClicked(null) is ambiguous and does not compile, while the Type12 one takes
     * non-null data.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)

    /**
     * Pairs with onSnippetDismissed above, which takes the same nullable Type24 data.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)

    /**
     * data is typed Any?, so a handler must check its runtime type before use.
     */
    override fun onType14ItemClicked(data: Any?)

    /**
     * Both the restaurant data and the click action may be null, independently of each other.
     */
    override fun onRestaurantClick(data : ZResCardBaseData?,clickActionData : ActionItemData?)

    override fun onRightTextTapped(actionItem: ActionItemData)

    override fun onTextSnippetType2Clicked(actionItem: ActionItemData)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)

    override fun onTextSnippetType10Clicked(actionItem: ActionItemData?)

    /**
     * isExpanded reports the timeline state alongside the action, data and id, all of which except
     * the flag may be null.
     */
    override fun onTimelineType1RightIconClicked(actionItem: ActionItemData?, data: TimelineDataType1?, isExpanded: Boolean, id: String?)

    /**
     * Carries only the new focus state, with no reference to the field that changed.
     */
    override fun onFocusChange(hasFocus: Boolean)

    /**
     * Hands over the current PlaybackInfo together with the video data, so the handler gets the
     * playback state as well as which video it belongs to.
     */
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun trackError(baseVideoData: BaseVideoData)

    /**
     * trackPause and trackPlay take identical argument lists, so calling one in place of the other
     * compiles without warning.
     */
    override fun trackPause(baseVideoData: BaseVideoData, position: Long, duration: Long, isAutoPlay: Boolean, isMuted: Boolean)

    override fun trackPlay(baseVideoData: BaseVideoData, position: Long, duration: Long, isAutoPlay: Boolean, isMuted: Boolean)

    override fun trackSoundToggle(baseVideoData: BaseVideoData, isMuted: Boolean, position: Long)

    /**
     * eventName is chosen by the caller, so one method can record more than one kind of lag event.
     */
    override fun trackVideoLag(baseVideoData : BaseVideoData, duration : Long, eventName : String)

    /**
     * The feed snippet callbacks from here on pass trackingData as a nullable list, so a handler
     * must allow for it being absent.
     */
    override fun onTruncatedTextSnippetViewMoreClicked(postItem: PostIdentifiable, trackingData: List<TrackingData>?)

    override fun onFeedSnippetType1CrossClicked(id: String?, trackingData: List<TrackingData>?)

    override fun onFeedSnippetType1FollowClicked(id: String?, data: ToggleButtonData)

    override fun onFeedSnippetType1ItemClicked(actionItem: ActionItemData, trackingData: List<TrackingData>?)

    override fun onFeedSnippetType3FollowClicked(id: String?, data: ToggleButtonData)

    override fun onFeedSnippetType3ItemClicked(id: String, trackingData: List<TrackingData>?)

    /**
     * data is typed Any?, so a handler must check its runtime type before reading it.
     */
    override fun onFeedSnippetType3PersonDetailsClicked(actionItem: ActionItemData, data: Any?)

    override fun onFeedSnippetType4ItemClicked(actionItem: ActionItemData, trackingData: List<TrackingData>?)

    override fun onFeedSnippetType9LayoutClicked(postItem: PostIdentifiable?, trackingData: List<TrackingData>?)

    override fun onFeedSnippetType9ViewLikesClicked(postItem: PostIdentifiable?, trackingData: List<TrackingData>?)

    override fun onFeedSnippetType12LayoutClicked(postItem: PostIdentifiable, trackingData: List<TrackingData>?)

    /**
     * position is a plain Int with no bounds check here, and both postItem and the toggle data may
     * be null.
     */
    override fun onHorizontalButtonClicked(postItem: PostIdentifiable?, position: Int, data: ToggleButtonData?)

    override fun onHorizontalButtonLayoutClicked(postItem: PostIdentifiable?, trackingData: List<TrackingData>?)

    override fun onHorizontalTagItemClicked(postItem: PostIdentifiable?, actionItem: ActionItemData, trackingData: List<TrackingData>?)

    override fun onHorizontalTagsSnippetLayoutClicked(postItem: PostIdentifiable?, trackingData: List<TrackingData>?)

    /**
     * The list's elements are nullable and position is unchecked, so a handler must verify both
     * the index range and the element before use.
     */
    override fun onCollageImageClicked(photos: List<ZPhotoDetails?>, position: Int)

    override fun onCollageImageLayoutClicked(id: String, trackingData: List<TrackingData>?)

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    override fun onV2Type13ItemClicked(data : V2ImageTextSnippetDataType13?)

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)

    override fun onTimelineFooterRightIconClicked(actionItem: ActionItemData?)

    /**
     * The Type22 stepper uses separate increase and decrease methods with non-null data, while
     * Type23 below passes the direction as an isIncrement flag.
     */
    override fun onZV2ImageTextSnippetType22StepperIncrease(data: ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    /**
     * itemView is non-null while the snippet data may be null.
     */
    override fun onZV2ImageTextSnippetType20Clicked(itemView: View, data: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType22StepperDecrease(data: ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)

    /**
     * Takes ImageTextSnippetDataType38 as non-null, while the onType38 callbacks below take the
     * same type as nullable.
     */
    override fun onType36ItemClicked(data : ImageTextSnippetDataType38)

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)

    /**
     * Reported apart from the click and decrement callbacks, so a failed increment reaches the
     * handler through this method only.
     */
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    /**
     * The view comes wrapped in a WeakReference, so get() may return null once the view is
     * collected, and holding the result strongly keeps the view alive.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?)

    /**
     * isIncrement carries the direction, so one method serves both stepper buttons for this type.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isIncrement: Boolean)

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItem: ActionItemData?)

    /**
     * Type27 stepper callbacks take non-null data, so handlers need no null check on it.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27)

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27)

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItem: ActionItemData, data: ZV2ImageTextSnippetDataType27)

    /**
     * Declares an empty companion, so FeedListInteractions.Companion exists as a receiver for
     * companion extension functions; it holds no members here.
     */
    companion object
}
