/*
 * Declares a view-model contract that publishes three read-only LiveData streams: a list of
 * snippet rows, a bottom button and an overlay. It also exposes a data object and two entry
 * points, one that builds overlay data from a resource status and one that starts loading content.
 * Every other member is a callback restated from BaseSnippetInteractionProvider. Each is restated
 * with override and no body, so any implementation must supply all of them, even where the parent
 * may give a default. Callers feed events in through these callbacks and observe the LiveData
 * streams for what to show. The interface holds no state and sets no call order of its own.
 */
package com.library.zomato.ordering.views.welvetro

import android.view.View

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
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

import app.obvilia.carousel.ObviLiaItem
import app.carousel.CarouselItem
import app.ui.rv.data.HorizontalListContainer

import java.lang.ref.WeakReference

/**
 * A class implementing this must satisfy both this interface and BaseSnippetInteractionProvider.
 * Every member below is abstract, so the class either defines all of them or must itself be
 * declared abstract.
 */
interface WelveTroVM : BaseSnippetInteractionProvider {
    /**
     * The type is non-null, so an implementation must return a WelveTroData on every read. Being a
     * val does not make it constant: it may be backed by a getter that returns a different object
     * each time.
     */
    val getBottomSheetData: WelveTroData
    /**
     * Nulls appear at two levels: the whole list can be null, and any single entry can be null.
     * Observers need to handle both, for example by skipping a null list and calling
     * filterNotNull() before handing rows to an adapter.
     */
    val pageContent: LiveData<List<UniversalRvData?>?>
    /**
     * A null value is allowed, so observers must treat null as its own state rather than assume a
     * button is always present.
     */
    val bottomButtonLD: LiveData<ButtonData?>
    /**
     * Its value type matches the return type of getOverlayContent, so that method's result can be
     * posted here without conversion. Both the status argument there and the result may be null.
     */
    val overlayLiveData: LiveData<NitroOverlayData?>
    /**
     * It can be null, so callers must handle the absent case.
     */
    override fun getLocationSearchSource(): LocationSearchSource?

    fun getOverlayContent(status: Resource.Status?): NitroOverlayData?
    fun loadBottomSheetContent()
    /**
     * Restated as abstract with no arguments, so each implementation defines its own retry
     * behaviour, whatever default the parent type may carry.
     */
    override fun onRetryClicked()

    /**
     * Both strings are non-null. Kotlin checks non-null parameters at runtime when a Java caller
     * invokes the implementation, so passing null from Java throws before the body runs.
     */
    override fun onVideoCompleted(tag: String, videoId: String)

    /**
     * The list is read-only and non-null but may be empty. The position is a Long, so an Int
     * adapter position must be widened by the caller, for example with toLong().
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>, position: Long)

    /**
     * This is overloaded with onItemClicked(ObviLiaItem) further down, and Kotlin picks the
     * version by the argument's static type. Only this overload accepts null, so a bare null
     * literal resolves here.
     */
    override fun onItemClicked(data: RailItemsData?)
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    /**
     * Type33 data has two entry points, this one and onImageTextSnippetType33Clicked below. A tap
     * on the cross and a tap on the snippet therefore reach different methods.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?)

    /**
     * This snippet has three separate callbacks. The right button passes only its ActionItemData,
     * while the long-press and plain-click callbacks receive the whole snippet data, nullable in
     * both cases.
     */
    override fun onOrderHistoryType1SnippetRightButtonClicked(item: ActionItemData?)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onTextSnippetType10Clicked(data: ActionItemData?)

    /**
     * Takes non-null TitleRvData, so callers must have the title row in hand before invoking it.
     */
    override fun titleButtonClicked(data: TitleRvData)

    /**
     * Both arguments are non-null. The button's action and the showcase data arrive together, so
     * the implementation does not need to look the snippet up again.
     */
    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData, data: ZVideoShowcaseSnippetData)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    /**
     * Non-null data, unlike most click callbacks here that take nullable data.
     */
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    /**
     * Unlike onImageTextType3Click just above, the Type1 and Type2 callbacks take non-null data. A
     * nullable value must be checked before calling them.
     */
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2)

    /**
     * Both arguments are non-null. The PlaybackInfo travels with the video data, so the
     * implementation receives them as one pair.
     */
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)

    /**
     * Takes the same five parameters in the same order as trackPlay below, so a single helper can
     * serve both. The two flags are plain non-null booleans with no third state.
     */
    override fun trackPause(
        data: BaseVideoData,
        playbackPosition: Long,
        totalDuration: Long,
        userAction: Boolean,
        isMuted: Boolean
    )

    override fun trackPlay(
        data: BaseVideoData,
        playbackPosition: Long,
        totalDuration: Long,
        userAction: Boolean,
        isMuted: Boolean
    )

    /**
     * Unlike trackPause and trackPlay, this receives no playback position or duration, only the
     * mute flag and a Long identifier.
     */
    override fun trackSoundToggle(
        data: BaseVideoData,
        isMuted: Boolean,
        userActionID: Long
    )

    override fun trackError(data: BaseVideoData)

    /**
     * The handled time is a Long and the session a non-null String. Both must be supplied on every
     * call.
     */
    override fun trackVideoLag(data: BaseVideoData, handledVideoTime: Long, session: String)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

    /**
     * V2ImageTextSnippetDataType10 also reaches this interface through the first
     * onBottomButtonClicked overload further down, so one data type has two distinct callbacks.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)


    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    /**
     * This is one of three onSnippetClicked overloads, alongside ImageTextSnippetDataType12 and
     * ImageTextSnippetDataType24?. A bare null literal matches both this one and the Type24 one
     * and fails to compile, so callers need a typed null such as null as
     * ImageTextSnippetDataType15?.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)


    /**
     * Impression callbacks sit beside click callbacks for the same snippet type here and for
     * Type21, Type22 and Type18 below. Viewing and tapping are therefore reported through separate
     * methods.
     */
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35)

    /**
     * Takes non-null data, while the matching onImageTextType22Click above accepts null. A
     * nullable value shared by both needs a check before this call.
     */
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    /**
     * Typed Any?, so the signature enforces nothing. An implementation has to check the runtime
     * type, for example with is or as?, before reading any field.
     */
    override fun onType14ItemClicked(repositoryData: Any?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onType36ItemClicked(data: ImageTextSnippetDataType38)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)

    /**
     * Type38 data reaches this interface through several separate abstract callbacks: click,
     * failed increment, decrement and description expansion. Each must be implemented on its own.
     */
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)

    /**
     * The view arrives as a WeakReference, which does not keep it alive. get() can return null
     * once the view is collected, so the implementation must check the result before use.
     */
    override fun onType39ViewImpression(viewRef: WeakReference<View>, data: ImageTextSnippetDataType39?)

    /**
     * ImageTextSnippetDataType24 data also has a click callback, the third onSnippetClicked
     * overload. Dismissal and click are separate methods for the same data type.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)

    override fun onTimelineContainerButtonClicked(data: ButtonData?)

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?)

    /**
     * Of the four arguments, only isRTL is non-null. The layout direction is always known even
     * when the action, the timeline data or the subtitle is absent.
     */
    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, timelineData: TimelineDataType1?, isRTL: Boolean, timelineSubtitle: String?)

    /**
     * Non-null data here, while the Type3 and Type5 accordion taps below accept null.
     */
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

    override fun onImageTextType43Click(data: ActionItemData?)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    /**
     * Each stepper type has separate decrease and increase callbacks: this pair, then ZV2 Type27
     * and ZV2 Type22 below. Any shared quantity logic has to be reached from both methods of each
     * pair.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)

    /**
     * Both arguments are non-null. The tapped action and its snippet data arrive together.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData, data: ZV2ImageTextSnippetDataType27)

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27)

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27)

    override fun onZV2ImageTextSnippetType22StepperDecrease(data: ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType22StepperIncrease(data: ZV2ImageTextSnippetDataType22)

    /**
     * The container is required but the view may be null, so impression handling cannot rely on a
     * live view being present.
     */
    override fun onHorizontalRailImpression(
        data: HorizontalListContainer,
        railView: View?
    )

    /**
     * The entered text arrives as a nullable CharSequence. If it is a mutable Editable, toString()
     * gives a fixed copy that later typing will not change.
     */
    override fun onFormActionButtonClicked(formSnippetData: ZFormSnippetDataType1?, commentEditTextValue: CharSequence?, view: View?)

    override fun onFormSnippetEditTextHasFocus(formSnippetData: ZFormSnippetDataType1?)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?)

    /**
     * Type32 V2 data has two non-null callbacks, one for its action button and one for the snippet
     * itself, so the two taps can be told apart.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)

    override fun onRatingInfoClicked(actionItemData: ActionItemData?)

    /**
     * Copy and share taps for the same share data come in through two methods, this one and
     * onShareButtonTapped below.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?)

    override fun onExpandableTextClicked(item: ZTextSnippetType6Data?)

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?)

    /**
     * Receives both the tapped action and the whole savings data. Either may be null.
     */
    override fun onSavingsSnippetBottomContainerClicked(item: ActionItemData?, data: ZSavingSnippetDataType1?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?)

    /**
     * This is overloaded with onBottomButtonClicked(SectionHeaderVR.Data?) further down. Both
     * accept null, so a bare null literal is ambiguous and needs a cast to pick one.
     */
    override fun onBottomButtonClicked(actionItemData: V2ImageTextSnippetDataType10?)

    /**
     * The two Int positions are plain values, and the signature sets no range for them. The switch
     * data is non-null.
     */
    override fun onPositionSelected(groupPosition: Int, pageNo: Int, data: ZTvSwitchDataWithEndText)

    override fun handleFormField(data: FormFieldData)

    /**
     * Carries only the focus flag and not which field changed, so the implementation cannot tell
     * fields apart from this call alone.
     */
    override fun onFocusChange(focussed: Boolean)

    /**
     * The view is non-null, while the snippet data may be null.
     */
    override fun onLanroMexSnippetType3Click(actionView: View, data: LanroMexSnippetDataType3?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)

    override fun onImageTextType2V2Click(snippetData: V2ImageTextSnippetDataType2?)

    /**
     * The id is a non-null String even when the toggle data is null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, id: String)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData)

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onMultilineButtonClicked(data: ActionItemData?, multilineTextSnippetType1Data: MultilineTextSnippetDataType1?)

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22)

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    /**
     * The boolean lets one callback cover two tap targets on the same snippet. Decrement and
     * failed increment have their own methods.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isButtonTapped: Boolean)

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    /**
     * The rating is a plain Int with no bounds in the signature. An implementation needing a range
     * must check it itself.
     */
    override fun onTextSnippetType9RatingChanged(actionItemData: ActionItemData?, ratingValue: Int)

    /**
     * The action is non-null, and isFromTitle tells which part of the row raised the click.
     */
    override fun onActionItemClicked(data: ActionItemData, isFromTitle: Boolean)

    override fun handleButtonClickInteraction(clickAction: ActionItemData?)

    override fun onActionItem1Clicked(item: ActionItemData?)

    override fun onActionItem2Clicked(item: ActionItemData?)

    override fun onBottomRightButtonClicked(actionItemData: ActionItemData?)

    override fun onButtonClicked(actionItem: ActionItemData?)

    override fun onRightActionClicked(headerData: SectionHeaderVR.Data?)

    /**
     * This is the second onBottomButtonClicked overload. SectionHeaderVR.Data is a nested type, so
     * callers refer to it through SectionHeaderVR.
     */
    override fun onBottomButtonClicked(buttonData: SectionHeaderVR.Data?)

    override fun onRightTextTapped(data: ActionItemData)

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)

    override fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9)

    /**
     * Non-null ObviLiaItem. This overload never receives null, which keeps it from colliding with
     * the nullable RailItemsData version.
     */
    override fun onItemClicked(item: ObviLiaItem)

    /**
     * The data is typed as the base UniversalRvData, so reading gallery-specific fields needs a
     * type check first.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData)

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?)

    override fun onCarouselGalleryItemClicked(item: CarouselItem)

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, item: ZCarouselGalleryRvData?)

    /**
     * isClosed is a nullable Boolean, giving three states: true, false and null. The
     * implementation must decide what null means instead of treating it as false by default.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String, isClosed: Boolean?)

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)

    /**
     * This pair and the ViewPager type2 pair below share the shape of a nullable id and type. The
     * ViewPager button takes a non-null action, while this button's action may be null.
     */
    override fun onZLanroMexSnippetType2ItemSelected(id: String?, type: String?)

    override fun onZLanroMexSnippetType2ButtonTapped(buttonActionData: ActionItemData?, id: String?, type: String?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)

    override fun onZViewPagerSnippetType2ItemSelected(id: String?, type: String?)

    override fun onZViewPagerSnippetType2ButtonTapped(actionItemData: ActionItemData, id: String?, type: String?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)

    /**
     * Both the card data and its action may be null, so a click can arrive with either missing.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionData: ActionItemData?)

    /**
     * This is one of only three functions here with a return value, alongside getOverlayContent
     * and getLocationSearchSource. Every other method returns Unit, so callers get nothing back
     * from them.
     */
    override fun videoPlaybackEnded(): Boolean

    override fun onBGActionButtonClicked(clickActionItem: ActionItemData?)

    /**
     * All four arguments are non-null, the three strings included, so a caller must have every one
     * before invoking it.
     */
    override fun onActionButtonClicked(id: String, buttonType: String, baseUrl: String, addToCart: ActionItemData)

    override fun onErrorButtonClicked(data: ButtonData?)

    /**
     * Both arguments are nullable, so a call can carry tracking data without an action, or the
     * reverse.
     */
    override fun fireAction(item: ActionItemData?, addToCart: BaseTrackingData?)

    /**
     * The deeplink may be null, and the implementation must handle that case.
     */
    override fun fireDeeplink(deeplink: String?)

    /**
     * Both the action and the click handler data are nullable.
     */
    override fun handleClickActionEvent(item: ActionItemData?, trackingData: SnippetClickHandlerData?)

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)

    /**
     * Takes no arguments and returns nothing, so any work it does must rely on state the
     * implementation already holds.
     */
    override fun onProviderCleared()
}
