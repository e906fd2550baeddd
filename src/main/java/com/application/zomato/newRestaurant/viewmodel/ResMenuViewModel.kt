/*
 * Defines the contract for the state holder of a screen built from many snippet types. Screen
 * state is published as read-only LiveData streams for the view to observe, and user interactions
 * come back through callback methods. The interface merges five supertypes, so one implementing
 * object can be handed to every widget that expects any of them. Data flows out through the
 * properties and control flows in through the callbacks. Most members are abstract redeclarations
 * of supertype members, a handful carry empty default bodies, selectedTabId is the only mutable
 * property, and no call order is declared here.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabsMetadata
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

import app.obvilia.carousel.ObviLiaItem
import app.carousel.CarouselItem
import app.rescard.type4.RestaurantCardType4View
import app.video.controls.ui.VideoPlaybackListener
import app.ui.text.item.ItemActions
import app.ui.rv.data.HorizontalListContainer
import restaurant.photo.carousel.CarouselListener
import restaurant.photo.carousel.CarouselData2
import app.analytics5.ConsumableEvent
import app.restaurant.merchantpost.RestaurantController
import restaurant.card.v2.snippet.V2RestaurantCardView

import java.lang.ref.WeakReference

/**
 * Each member marked override below redeclares a member inherited from one of these five
 * supertypes. In a Kotlin interface, an override without a body is abstract again even if a
 * supertype supplied a default, so every implementer must provide it; an override with {} supplies
 * a no-op default instead. If two supertypes each give a body for the same signature, Kotlin
 * demands an explicit override, and redeclaring it here settles that once for all implementers.
 * Deleting a redeclaration can therefore change what implementers must write.
 */
interface ResMenuViewModel : V2RestaurantCardView.RatingClickListener, RestaurantCardType4View.Type4Interaction, ItemActions, BaseSnippetInteractionProvider, CarouselListener {

    /**
     * Exposed as read-only LiveData, so observers can subscribe and read but not post; only the
     * implementation decides when a value is emitted. As with any LiveData, value reads null until
     * the first emission, so a view that reads it synchronously before observing must handle that.
     */
    val tabsLD: LiveData<TabsMetadata>
    /**
     * The element type is the common row data type, so one list can mix any of the snippet data
     * classes the callbacks below accept. An empty list is a legal value, and the type imposes no
     * rule beyond list order.
     */
    val topSnippetsLD: LiveData<List<UniversalRvData>>
    /**
     * Any holder of a reference can assign this, and null is allowed, so readers must treat no
     * selected tab as a valid state. Nothing in the interface ties it to tabsLD; keeping the two
     * consistent is left to the implementation.
     */
    var selectedTabId: String?
    val resMetaData: LiveData<RestaurantMetaData?>
    /**
     * Unlike resMetaData, whose payload type is nullable, this stream's payload is non-null, so
     * observers receive a real CarouselData2 whenever a value is emitted.
     */
    val headerData: LiveData<CarouselData2>
    /**
     * Observers get true or false once a value is emitted, but like any LiveData the current value
     * reads null before the first emission, so a direct read needs a default.
     */
    val showFullLoader: LiveData<Boolean>
    /**
     * Exposed as a plain val rather than LiveData, so callers get the controller reference itself,
     * cannot reassign it through this interface, and receive no change notifications from the
     * property.
     */
    val repo: RestaurantController
    /**
     * LiveData hands its latest value to each newly active observer. An observer that subscribes
     * again, for example after a configuration change, therefore sees the last emitted navigation
     * action once more unless the implementation replaces it.
     */
    val navigationActions: LiveData<NavigationActions>
    /**
     * Carries a bare Int with no declared range, so an observer that uses it to index its own list
     * must bounds-check it first.
     */
    val currentPhotoChanged: LiveData<Int>
    /**
     * Unlike the other streams, the Bundle payload arrives wrapped in ConsumableEvent, so
     * observers must unwrap it before reading any keys. The keys themselves are not declared by
     * this interface.
     */
    val openIndividualPhotoEvent: LiveData<ConsumableEvent<Bundle>>
    /**
     * Keeps the supertype's nullable return type, so callers must handle an implementation that
     * has no location search source to offer.
     */
    override fun getLocationSearchSource(): LocationSearchSource?

    override fun getCarouselVideoInteraction(): VideoPlaybackListener

    /**
     * Reloads the page with the given post body params (a query string, as a refresh action
     * carries them; null sends none).
     */
    fun refresh(postBodyParams: String?)

    /**
     * Accordion tap callbacks take nullable data, so implementations must tolerate being called
     * with no bound snippet rather than dereferencing blindly.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    /**
     * This callback and the next share one non-null data type: one is named for the snippet click
     * and one for its action button. Routing both to the same handler would lose that distinction.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    /**
     * The {} body makes this a no-op default, so implementers override it only when this bottom
     * button needs handling. A forgotten override still compiles and silently drops the tap.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {}
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
    override fun onImageTextType43Click(data: ActionItemData?)
    /**
     * Like the other empty-bodied members nearby (types 18, 19, 20 and the copy icon), this
     * default discards the event, so the tap reaches nothing unless an implementer overrides it.
     */
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {}
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {}
    /**
     * Receives the tapped View as a non-null argument in addition to the nullable data; the
     * default body ignores both.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {}
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {}
    /**
     * Both the action and its snippet data are non-null, so the caller must have resolved the
     * action before invoking this.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(action: ActionItemData, data: ZV2ImageTextSnippetDataType27)
    /**
     * Default no-op: dismissing this snippet type has no effect unless an implementer overrides
     * it.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {}
    /**
     * Forms a set with the next two callbacks: a click carrying a selected flag, a decrement, and
     * an increment failure, all taking the same nullable data type. An implementer must decide
     * what each means when data is null.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, selected: Boolean)
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItem: ActionItemData?)

    /**
     * Both arguments are nullable and independent: the action, the snippet it came from, or both
     * may be absent.
     */
    override fun onSavingsSnippetBottomContainerClicked(actionItem: ActionItemData?, item: ZSavingSnippetDataType1?)

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?)

    override fun onType36ItemClicked(item: ImageTextSnippetDataType38)

    /**
     * The parameter is Any?, so the compiler checks nothing about what callers pass;
     * implementations must test the runtime type before using it.
     */
    override fun onType14ItemClicked(item: Any?)

    /**
     * close is a nullable Boolean, giving three cases (true, false and null). Implementations must
     * decide explicitly what null means rather than assuming it equals false.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String, close: Boolean?)

    override fun onCarouselGalleryItemClicked(item: CarouselItem)

    /**
     * data is the common row type rather than a specific snippet class, so implementations must
     * inspect its runtime type to learn which snippet raised the action.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionItem: ActionItemData?, data: UniversalRvData)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)

    override fun OnImageTextSnippetClicked13(snippetType13Data: ImageTextSnippetDataType13?)

    /**
     * The view comes inside a WeakReference, which does not keep it alive. get() can return null
     * once the view is gone, so implementations must check before use, and holding the
     * dereferenced View beyond the call defeats the weak wrapper.
     */
    override fun onType39ViewImpression(weakView: WeakReference<View>, item: ImageTextSnippetDataType39?)

    override fun onImageTextType3Click(snippetType3Data: ImageTextSnippetDataType3?)

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?)

    /**
     * onSnippetClicked has three overloads chosen by argument type: type 12 here, plus types 15
     * and 24 below. The type 15 and type 24 overloads both accept null, so onSnippetClicked(null)
     * is ambiguous and fails to compile; callers must pass a typed value or cast the null.
     */
    override fun onSnippetClicked(snippetType12Data: ImageTextSnippetDataType12)

    override fun onImageTextType8Click(snippetType8Data: ImageTextSnippetDataType8?)

    override fun onImageTextType6Click(snippetType6Data: ImageTextSnippetDataType6?)

    override fun onSnippetClicked(snippet15Data: ImageTextSnippetDataType15?)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)

    /**
     * Unlike the type 9 click just above, this variant takes non-null data, so the caller must
     * check for null before calling.
     */
    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    /**
     * Receives the View non-null together with nullable data, so an implementation can use the
     * view even when no data is bound.
     */
    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onImageTextType1V2Click(snippetType3Data: V2ImageTextSnippetDataType1?)

    override fun onImageTextType2V2Click(snippetType3Data: V2ImageTextSnippetDataType2?)

    override fun onImageTextType3V2Click(snippetType3Data: V2ImageTextSnippetDataType3?)

    override fun onImageTextType6V2Click(snippetType3Data: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?)

    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10)

    /**
     * Unlike its neighbours, this has no override: the interface declares it itself. It is
     * reachable only through a ResMenuViewModel reference, not through any supertype, and every
     * implementer must provide it. It is separate from onImageTextSnippetType11Click further down,
     * which takes the same data type but overrides a supertype member.
     */
    fun onImageTextType11Click(data: ImageTextSnippetDataType11?)

    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22)

    override fun onImageTextType1Click(snippetType3Data: ImageTextSnippetDataType1)

    override fun onImageTextType2Click(snippetType2Data: ImageTextSnippetDataType2)

    /**
     * onBottomButtonClicked is overloaded on V2ImageTextSnippetDataType10? and
     * SectionHeaderVR.Data?. Both are nullable, so a bare null argument is ambiguous and will not
     * compile.
     */
    override fun onBottomButtonClicked(item: V2ImageTextSnippetDataType10?)

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?)

    /**
     * A long press is reported separately from the plain click above, with the same nullable data
     * type, so both paths must handle a null snippet.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    /**
     * The increase, decrease and click callbacks for this snippet type take non-null data, unlike
     * most callbacks here; the type 27 stepper pair below follows the same shape.
     */
    override fun onZV2ImageTextSnippetType22StepperIncrease(data: ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType22StepperDecrease(data: ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27)

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?)

    override fun onImageTextSnippetType33Clicked(imageTextSnippetDataType33: ImageTextSnippetDataType33?)

    override fun onImageTextSnippetType33CrossButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33?)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?)

    /**
     * Takes non-null TitleRvData, so the caller must have the title row's data in hand before
     * reporting the tap.
     */
    override fun titleButtonClicked(data: TitleRvData)

    /**
     * container is required but view is nullable, so an impression may arrive without a view and
     * implementations must handle that case.
     */
    override fun onHorizontalRailImpression(container: HorizontalListContainer, view: View?)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    /**
     * Both the action and the showcase data are non-null, so a tap is reported only with its full
     * context.
     */
    override fun onVideoShowcaseButtonClicked(data: ActionItemData, zVideoShowcaseSnippetData: ZVideoShowcaseSnippetData)

    override fun onTextSnippetType10Clicked(action: ActionItemData?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItem: ActionItemData?, item: ViewPagerSnippetType6Data?)

    override fun onTextSnippetType2Clicked(action: ActionItemData)

    /**
     * The list may be empty, and time is a Long whose unit is not declared here, so callers and
     * the implementation must agree on the unit.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>, time: Long)

    override fun onAccordionSnippetType1ExpandClicked(item: AccordionSnippetDataType1)

    override fun onCurrentItemChanged(position: Int)

    /**
     * Both arguments are non-null, so the full-screen request always carries the video data and
     * its playback state.
     */
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo)

    /**
     * Both identifiers are non-null Strings, although the type still allows empty strings.
     */
    override fun onVideoCompleted(videoId: String, videoUrl: String)

    /**
     * The only video callback here that returns a value: the caller gets back the Boolean the
     * implementation decides.
     */
    override fun videoPlaybackEnded(): Boolean

    override fun trackError(baseVideoData: BaseVideoData)

    /**
     * trackPause and trackPlay share a five-parameter shape: data, seeked position, total
     * duration, a mute flag and an autoplay flag. The two adjacent Booleans are easy to swap, and
     * a swap still compiles, so named arguments at call sites keep mute and autoplay from being
     * recorded the wrong way round.
     */
    override fun trackPause(baseVideoData: BaseVideoData, seekedPosition: Long, totalDuration: Long, localMuteStatus: Boolean, isAutoPlay: Boolean)

    override fun trackPlay(baseVideoData: BaseVideoData, seekedPosition: Long, totalDuration: Long, isMuted: Boolean, isAutoPlay: Boolean)

    override fun trackSoundToggle(baseVideoData: BaseVideoData, isMute: Boolean, position: Long)

    override fun trackVideoLag(baseVideoData: BaseVideoData, position: Long, videoUrl: String)

    /**
     * Both parameters are nullable, so a tap arriving with no action, no handler data, or neither
     * must be tolerated.
     */
    override fun handleClickActionEvent(data: ActionItemData?, handlerData: SnippetClickHandlerData?)

    override fun handleFormField(field: FormFieldData)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    override fun onFocusChange(hasFocus: Boolean)

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)

    /**
     * The rating is a plain Int with no declared range; an implementation that maps it onto a
     * scale must reject or clamp out-of-range values itself.
     */
    override fun onTextSnippetType9RatingChanged(actionItem: ActionItemData?, rating: Int)
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    override fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?)
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?)

    /**
     * position and type are both Ints side by side, so swapping them still compiles; only the
     * non-null item guards the call's meaning.
     */
    override fun onPositionSelected(position: Int, type: Int, item: ZTvSwitchDataWithEndText)
    /**
     * Four non-null parameters, three of them consecutive Strings. Passing buttonType, buttonState
     * and method out of order still compiles, so callers must keep the declared order.
     */
    override fun onActionButtonClicked(buttonType: String, buttonState: String, method: String, extraInfo: ActionItemData)
    override fun onActionItemClicked(data: ActionItemData, isMatch: Boolean)
    /**
     * The photo details arrive as an untyped Bundle whose keys are not declared here, so callers
     * and implementers must agree on them.
     */
    override fun onPhotoClicked(data: Bundle)
    override fun onSeeAllPhotos()
    override fun onRatingInfoClicked(data: ActionItemData?)
    /**
     * Takes no arguments, so the implementation must work out from its own state what to retry.
     */
    override fun onRetryClicked()
    override fun onActionItem1Clicked(data: ActionItemData?)

    override fun onActionItem2Clicked(data: ActionItemData?)

    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?)

    /**
     * item may be null while valueMapId is required, so the id can be used even when no toggle
     * data is bound.
     */
    override fun onToggleInteracted(item: ToggleButtonData?, valueMapId: String)
    override fun onErrorButtonClicked(item: ButtonData?)
    override fun onTrailingBlockClicked(actionItem: ActionItemData)
    /**
     * Takes no arguments and returns nothing, so any clean-up it triggers must rely on state the
     * implementation already holds.
     */
    override fun onProviderCleared()
    override fun onRatingViewClicked(actionItem: ActionItemData?)

    /**
     * trackingData is nullable, so firing an action must still work when no tracking data
     * accompanies it.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)
    /**
     * Takes a nullable String; both null and an empty string satisfy the type and must be
     * tolerated.
     */
    override fun fireDeeplink(deeplink: String?)
    override fun handleButtonClickInteraction(actionItem: ActionItemData?)
    override fun onButtonClicked(actionItem: ActionItemData?)
    override fun onBottomContainerClicked(actionItem: ActionItemData)
    override fun onBottomRightButtonClicked(actionItem: ActionItemData?)
    override fun onRightTextTapped(actionItem: ActionItemData)
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?)
    override fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData)

    override fun onExpandableTextClicked(item: ZTextSnippetType6Data?)

    override fun onCopyTapped(item: ZShareSnippetDataType1?)

    override fun onShareButtonTapped(item: ZShareSnippetDataType1?)

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    override fun onZTextSnippetType6ButtonClicked(actionData: ActionItemData)
    /**
     * formData and actionView may each be null. The text is a CharSequence, so an implementation
     * that needs a String must convert it.
     */
    override fun onFormActionButtonClicked(item: ZFormSnippetDataType1?, formData: CharSequence?, actionView: View?)

    override fun onCarouselCloseIconClicked(actionItem: ActionItemData?, data: ZCarouselGalleryRvData?)

    /**
     * All three arguments are nullable; the item-selected callback below carries the same two ids
     * without an action.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(actionItem: ActionItemData?, pillId: String?, pageUrl: String?)

    override fun onZLanroMexSnippetType2ItemSelected(pillId: String?, pageUrl: String?)

    /**
     * singleSelect is a String?, not a Boolean, so whatever flag it carries arrives as text for
     * the implementation to interpret.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionData: ActionItemData, headerId: String?, singleSelect: String?)

    /**
     * Both ids are nullable, so a selection may arrive with either or both missing.
     */
    override fun onZViewPagerSnippetType2ItemSelected(headerId: String?, id: String?)

    override fun onZViewPagerSnippetType1ItemClicked(action: ActionItemData?)

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    override fun onBGActionButtonClicked(actionItem: ActionItemData?)
    override fun onMultilineButtonClicked(actionItem: ActionItemData?, item: MultilineTextSnippetDataType1?)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?)
    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    override fun onTimelineContainerButtonClicked(item: ButtonData?)
    override fun onTimelineFooterRightIconClicked(actionItem: ActionItemData?)
    /**
     * Carries the action, the timeline data, the current expanded flag and an id, of which only
     * isExpanded is guaranteed non-null.
     */
    override fun onTimelineType1RightIconClicked(actionItem: ActionItemData?, data: TimelineDataType1?, isExpanded: Boolean, id: String?)

    /**
     * onItemClicked is overloaded on RailItemsData? and a non-null ObviLiaItem.
     * onItemClicked(null) therefore resolves to the RailItemsData overload, and a nullable
     * ObviLiaItem? must be null-checked before it can reach the other one.
     */
    override fun onItemClicked(data: RailItemsData?)
    override fun onItemClicked(item: ObviLiaItem)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

}
