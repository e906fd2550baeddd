/*
 * Turns one repository response into LiveData for a header snippet and a sticky bottom button, and
 * also exposes a lazily built list LiveData and a public click-action holder. fetchData goes to
 * the repository, and almost every snippet callback is passed unchanged to the injected
 * SnippetInteractionProvider. Header and footer helper calls go to two helper objects through
 * Kotlin interface delegation. The one callback with logic of its own is the type 31 image click.
 * Before it forwards, it can fill in a gallery action by scanning the repository's current
 * response for type 31 rails and their images. A nested factory builds the view model with the
 * default helpers.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import kit.ui.lib.snippets.organisms.common.listeners.infolist.InfoListItemData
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
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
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
import app.home.header.FooterRvDataMapper
import app.home.header.HomeListDataSource
import app.home.header.SnippetHeaderHelper
import snippet.header.contract.DataFetcher
import snippet.header.contract.FooterRvDataProvider
import app.home.observers.ClickActionHandler
import snippet.header.contract.HeaderHelper
import snippet.header.contract.HomeListSource
import f.b.b.a.tracking.TrackingHolder
import app.ui.rv.data.HorizontalListContainer
import app.carousel.CarouselItem
import app.obvilia.carousel.ObviLiaItem
import app.snippet.header.HeaderMarker
import java.lang.ref.WeakReference

/**
 * The constructor takes a repository and an interaction provider. The header and footer helpers
 * default to a new SnippetHeaderHelper and FooterRvDataMapper for each instance. Through by, every
 * HeaderHelper and FooterRvDataProvider member not overridden in this class becomes a call on the
 * matching constructor object, so the helper fixed at construction cannot be swapped later.
 * homeListGenericRepo is internal, so other code in the same module can read the repository
 * directly.
 */
class HomeListGenericHeaderVM(
    internal val homeListGenericRepo: HomeListSource,
    private val snippetInteractionProvider: SnippetInteractionProvider,
    private val homeListHeaderHelperImpl: HeaderHelper = SnippetHeaderHelper(),
    private val homeListFooterHelperImpl: FooterRvDataProvider = FooterRvDataMapper()
) : ViewModel(),
    DataFetcher,
    BaseSnippetInteractionProvider,
    ClickActionHandler,
    HeaderHelper by homeListHeaderHelperImpl,
    FooterRvDataProvider by homeListFooterHelperImpl {

    /**
     * Transformations.map recomputes this on the main thread each time the repository's response
     * LiveData emits while this mapped LiveData has an active observer. Every step is a safe call
     * or a safe cast. The value is therefore null when the resource is null, when its data is not
     * a HomeListGenericResponse, when the header is missing, or when its snippetData is not a
     * HeaderMarker. For example, a header that carries some other snippet type yields null rather
     * than an exception.
     */
    val headerData: LiveData<HeaderMarker> = Transformations.map(homeListGenericRepo.getResponseLiveData()) { resource ->
        (resource?.data as? HomeListGenericResponse)?.header?.snippetData as? HeaderMarker
    }

    /**
     * Uses the same source and the same null rules as headerData. It reads the response's
     * bottomButton with no further cast, so whatever ButtonData is present, or null, is emitted.
     * The two fields map the source separately, so each one updates observers on its own when the
     * response changes.
     */
    val bottomStickyButtonData: LiveData<ButtonData> = Transformations.map(homeListGenericRepo.getResponseLiveData()) { resource ->
        (resource?.data as? HomeListGenericResponse)?.bottomButton
    }

    /**
     * Uses lazy with a single initializer object built from this view model. The MediatorLiveData
     * is created on the first read of rvData, and that same instance is returned on every later
     * read. The default lazy mode synchronizes that first creation across threads. Nothing in this
     * class reads rvData, so creation waits for the first read from outside.
     */
    val rvData: MediatorLiveData<Resource<List<UniversalRvData>>> by lazy(HomeListGenericHeaderVMRvDataClosure2(this))

    /**
     * This is public and mutable, so any holder of the view model can set or post to it. Its type
     * allows null, so a stored action can be cleared by setting null. It is created with no value,
     * so observers receive nothing until something is set.
     */
    val clickActionLiveData = MutableLiveData<ActionItemData?>()

    // Without gallery data, collects the images and the clicked index from the type 31 rails in the response
    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        // The gallery action is built only when all three hold: the clicked item exists, its
        // action type is exactly open_gallery, and it has no action data yet. A null item, or an
        // item with any other action type, skips the scan and goes straight to the provider. The
        // result is stored on the clicked item itself, so the scan's outcome travels with that
        // object to later clicks.
        if (type != null && type.actionitemData?.actionType == "open_gallery" && type.actionitemData?.actionData == null) {
            // Int.MIN_VALUE marks that no type 31 rail was reached. indexOf can only return -1 or
            // a real position. So if imageIndex is still MIN_VALUE after the loop, the response
            // had no qualifying rail. In that case the gallery is built with null images and
            // MIN_VALUE as its index.
            var imageIndex: Int = Int.MIN_VALUE
            // This stays null unless a qualifying rail is scanned. Its element type is nullable
            // only by declaration, because the filter below drops every item whose image is null.
            var imageData: List<ImageData?>? = null

            // Reads the response value synchronously at click time. With no response yet, a null
            // resource, null data or null results, the loop body never runs. toList walks a list
            // taken at this moment rather than the live results.
            homeListGenericRepo.getResponseLiveData().value?.data?.results?.toList()?.forEachIndexed { _, snippetResponseData ->
                val itemListResponse = (snippetResponseData.snippetData as? SnippetItemListResponse<*>)?.takeIf {
                    // A result qualifies only when its snippet data is a SnippetItemListResponse
                    // whose first item is an ImageTextSnippetDataType31. A null or empty item list
                    // fails getOrNull(0) and is skipped. return@forEachIndexed here ends only the
                    // current lambda call, so the loop moves on to the next result.
                    it.itemList?.getOrNull(0) is ImageTextSnippetDataType31
                } ?: return@forEachIndexed
                // Only the first element's type was checked, and because of type erasure this
                // generic cast is not checked at run time. The code below therefore relies on
                // every item in a qualifying rail being an ImageTextSnippetDataType31.
                val itemList = itemListResponse.itemList as? List<ImageTextSnippetDataType31>

                // indexOf compares with equals and returns -1 when the clicked item is not in this
                // rail. After any qualifying rail, imageIndex is therefore -1 or the item's
                // position in the rail. The elvis fallback to MIN_VALUE applies only when itemList
                // is null.
                imageIndex = itemList?.indexOf(type) ?: Int.MIN_VALUE

                // Builds the image list from this rail's items in rail order. An item is kept only
                // if it has an image with a URL of nonzero length.
                imageData = itemList?.takeIf { imageIndex != Int.MIN_VALUE }?.filter {
                    // let runs even when the URL is null, which is why the explicit null branch is
                    // needed. A null URL and a zero-length URL both count as unusable. Only the
                    // length is tested, so a URL made of spaces is kept.
                    val isImageUrlLegit = it.imageData?.url.let {
                        if(it != null) {
                            it.length > 0
                        } else {
                            false
                        }
                    }
                    // Worked example: a rail holds A with a URL, B with a null URL and C with a
                    // URL, and C is clicked. This gives imageIndex 2 and imageData [A's image, C's
                    // image]. The gallery index then becomes imageData.indexOf(C's image), which
                    // is 1. If the clicked item's own URL is unusable, its image is missing from
                    // imageData, so that lookup returns -1.
                    it.imageData != null && isImageUrlLegit
                }?.map {
                    // After the filter, every kept item's imageData is non-null. That is why the
                    // later cast of this list to List<ImageData>? matches its contents.
                    it.imageData
                }?.toList()

                if (imageIndex != Int.MIN_VALUE) return@forEachIndexed
            }

            // A found item's index is its image's position in imageData, so items without a
            // usable URL before it don't shift it.
            type.actionitemData = ActionItemData(
                "open_gallery",
                OpenGalleryActionData(
                    imageData as List<ImageData>?,
                    if (imageIndex >= 0) imageData?.indexOf(type.imageData) ?: imageIndex else imageIndex
                )
            )
        }
        // This runs on every call, after any gallery action has been stored on the item. The
        // provider therefore receives the item with that action already attached. A null item is
        // forwarded as null.
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    /**
     * Passed through with the nullable argument untouched. The capital O in the method name
     * matches the interface member it overrides.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * This only starts a load in the repository. Nothing in this class sets a LiveData value.
     * headerData and bottomStickyButtonData change only when the repository's response LiveData
     * emits.
     */
    override fun fetchData() {
        homeListGenericRepo.fetchData()
    }

    /**
     * Both the action and the tracking data may be null. They reach the provider as received, with
     * no default and no check added here. The same holds for the nullable arguments of the
     * forwarding methods below.
     */
    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionData,trackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Returns the provider's value unchanged, null included. Callers must handle a missing search
     * source. Apart from videoPlaybackEnded, this is the only forwarding method that returns
     * something.
     */
    override fun getLocationSearchSource(): LocationSearchSource? {
        return snippetInteractionProvider.getLocationSearchSource()
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        clickData: SnippetClickHandlerData?
    ) {
        snippetInteractionProvider.handleClickActionEvent(actionItemData, clickData)
    }

    /**
     * The form field is non-null, so Kotlin callers cannot pass null here, unlike many of the
     * neighbouring callbacks.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItem: ActionItemData,
        data: ZV2ImageTextSnippetDataType27
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionItem, data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * All four arguments are non-null. Here trackingData is a plain String rather than a tracking
     * object, and it is forwarded untouched along with the url and the action.
     */
    override fun onActionButtonClicked(actionType: String, trackingData: String, url: String, actionItem: ActionItemData) {
        snippetInteractionProvider.onActionButtonClicked(actionType, trackingData, url, actionItem)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * The isEnabled flag travels with the action. This class does not check it and does not skip
     * disabled items itself.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isEnabled: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isEnabled)
    }

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionData)
    }

    /**
     * The five ad callbacks take a nullable TrackingHolder payload, and each one forwards it by
     * itself. This class keeps no ad state between them, so their order is entirely up to whoever
     * fires them.
     */
    override fun onAdClicked(payload: TrackingHolder?) {
        snippetInteractionProvider.onAdClicked(payload)
    }

    override fun onAdClosed(payload: TrackingHolder?) {
        snippetInteractionProvider.onAdClosed(payload)
    }

    /**
     * hasGroup is forwarded together with the payload, and no other arguments are added.
     */
    override fun onAdFetched(hasGroup: Boolean, payload: TrackingHolder?) {
        snippetInteractionProvider.onAdFetched(hasGroup, payload)
    }

    override fun onAdImpression(payload: TrackingHolder?) {
        snippetInteractionProvider.onAdImpression(payload)
    }

    override fun onAdOpened(payload: TrackingHolder?) {
        snippetInteractionProvider.onAdOpened(payload)
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionItemData)
    }

    /**
     * This overload sits beside the SectionHeaderVR.Data version below, and Kotlin picks between
     * them by the argument's static type. A bare null literal matches both nullable overloads, so
     * it needs a cast to compile.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(actionData)
    }

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(actionItemData)
    }

    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(item)
    }

    /**
     * Both the action and the gallery data are nullable and are forwarded together, so the
     * provider receives them as one pair.
     */
    override fun onCarouselCloseIconClicked(actionData: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionData, data)
    }

    /**
     * The action may be null, but the data is a non-null UniversalRvData, so every call carries
     * the row it came from.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionItemData, data)
    }

    /**
     * Takes a non-null CarouselItem, so this click always names an item.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    /**
     * The button data may be null, and it is forwarded as received. Nothing here retries a load.
     * onRetryClicked further down is a separate, argument-free call.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    /**
     * Carries only the focus flag, with no reference to the field involved.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * The rating View is handed through for this call only. The view model stores no View in a
     * field, so it keeps no view reference after the call.
     */
    override fun onFormActionButtonClicked(
        actionData: ZFormSnippetDataType1?,
        inputFieldText: CharSequence?,
        selectedRatingView: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(actionData, inputFieldText, selectedRatingView)
    }

    override fun onFormSnippetEditTextHasFocus(actionData: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(actionData)
    }

    /**
     * Both the video data and the playback info are non-null. The playback position is passed on
     * as the PlaybackInfo object, not read or changed here.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onHeaderType4RightButtonClicked(sectionHeaderType4Data: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(sectionHeaderType4Data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    /**
     * The rail's View may be null, and it is passed through without being stored here.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListContainer, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(
        data: V2ImageTextSnippetDataType32
    ) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(data)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(data)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22) {
        snippetInteractionProvider.onImageTextType22Impression(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(data)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(data)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(data)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(data)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(data)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }

    /**
     * This is one of three onItemClicked overloads, taking RailItemsData, ObviLiaItem and
     * InfoListItemData. A null literal matches the two nullable ones and needs a cast. The
     * ObviLiaItem version accepts only a non-null item.
     */
    override fun onItemClicked(item: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onItemClicked(item: ObviLiaItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onItemClicked(data: InfoListItemData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onMenuItemDescriptionExpanded(snippetType: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(snippetType)
    }

    override fun onMultilineButtonClicked(
        actionData: ActionItemData?,
        data: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(actionData, data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionItem)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?) {
        snippetInteractionProvider.onLanroMexSnippetType3Click(view, data)
    }

    /**
     * position and subPosition are forwarded without a range check, so any Int, negative ones
     * included, reaches the provider. The switch data is non-null.
     */
    override fun onPositionSelected(
        position: Int,
        subPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(position, subPosition, data)
    }

    /**
     * Nothing in this class calls this, and it does not override ViewModel.onCleared. The provider
     * gets this signal only when some outside code calls it.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData)
    }

    /**
     * Takes no arguments, so the provider is not told which snippet asked for the retry.
     */
    override fun onRetryClicked() {
       snippetInteractionProvider.onRetryClicked()
    }

    override fun onRightActionClicked(item: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(item)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItem: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionItem, data)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    /**
     * This is one of three onSnippetClicked overloads. The type 12 version takes only a non-null
     * item, while the type 15 and type 24 versions accept null. A null literal therefore needs a
     * cast.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Dismissal is forwarded only for type 24 items, the same type as the third onSnippetClicked
     * overload.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextSnippetType10Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType10Clicked(actionItemData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The rating is an Int forwarded as received, with no range check here. The action data may be
     * null.
     */
    override fun onTextSnippetType9RatingChanged(actionData: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(actionData, rating)
    }

    override fun onTimelineContainerButtonClicked(actionButton: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(actionButton)
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionItemData)
    }

    /**
     * All four arguments are forwarded in the same order. iconActivated is a plain Boolean, while
     * the action, the timeline data and the id may each be null.
     */
    override fun onTimelineType1RightIconClicked(
        action: ActionItemData?,
        timelineData: TimelineDataType1?,
        iconActivated: Boolean,
        timelineId: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(action, timelineData, iconActivated, timelineId)
    }

    /**
     * The toggle data may be null, but sourceId is a non-null String, so every toggle event
     * carries a source id.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    /**
     * The parameter is Any?, so no type check happens here, and any object or null reaches the
     * provider.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onType36ItemClicked(type: ImageTextSnippetDataType38) {
        snippetInteractionProvider.onType36ItemClicked(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * The view arrives wrapped in a WeakReference and is passed on still wrapped, so this call
     * does not keep the view alive. Whoever reads it must handle get() returning null once the
     * view has been collected.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * isPrimaryAction is forwarded as a separate flag, so one callback serves both actions of the
     * snippet.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isPrimaryAction: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, isPrimaryAction)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(actionData)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    /**
     * Both the id and the URL are non-null Strings and are passed on unchanged.
     */
    override fun onVideoCompleted(videoId: String, videoUrl: String) {
        snippetInteractionProvider.onVideoCompleted(videoId, videoUrl)
    }

    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData, data: ZVideoShowcaseSnippetData) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionItem, data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData, data)
    }

    /**
     * The action data here is nullable. The matching view pager type 2 callback below takes a
     * non-null action.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String?,
        id: String?
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ButtonTapped(data, tabId, id)
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String?, id: String?) {
        snippetInteractionProvider.onZLanroMexSnippetType2ItemSelected(tabId, id)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    /**
     * This callback and the two stepper callbacks after it take non-null data, so the provider
     * always receives the item being changed.
     */
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType22StepperDecrease(data: ZV2ImageTextSnippetDataType22) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType22StepperIncrease(data: ZV2ImageTextSnippetDataType22) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(actionItemData)
    }

    /**
     * Unlike the LanroMex type 2 version above, the action here is non-null. Both ids may be null.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, id: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, id)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, id: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, id)
    }

    /**
     * The title item is non-null and is forwarded as received.
     */
    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * The start and end positions are Long values passed on exactly as given. No unit conversion
     * is done and no check that start is before end. mute and autoPlay are forwarded alongside
     * them.
     */
    override fun trackPause(videoData: BaseVideoData, startPosition: Long, endPosition: Long, mute: Boolean, autoPlay: Boolean) {
        snippetInteractionProvider.trackPause(videoData, startPosition, endPosition, mute, autoPlay)
    }

    /**
     * Takes the same argument list as trackPause and forwards it the same way, so the two differ
     * only in the provider method they reach.
     */
    override fun trackPlay(videoData: BaseVideoData, startPosition: Long, endPosition: Long, mute: Boolean, autoPlay: Boolean) {
        snippetInteractionProvider.trackPlay(videoData, startPosition, endPosition, mute, autoPlay)
    }

    /**
     * The sound flag and the current position are forwarded together. currentPosition is a Long
     * with no unit conversion here.
     */
    override fun trackSoundToggle(data: BaseVideoData, isSoundOn: Boolean, currentPosition: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isSoundOn, currentPosition)
    }

    /**
     * The resolution is a plain String, forwarded without parsing.
     */
    override fun trackVideoLag(data: BaseVideoData, endPosition: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, endPosition, resolution)
    }

    /**
     * actionButtonTapped is a Long rather than a Boolean. It is forwarded unchanged with the
     * non-null tracking list.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>, actionButtonTapped: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, actionButtonTapped)
    }

    /**
     * shouldPlay is a nullable Boolean, so the provider sees three cases: true, false and null.
     * Null is passed through, not turned into false.
     */
    override fun updateCarousalGalleryCurrentItemId(data: String, shouldPlay: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(data, shouldPlay)
    }

    /**
     * Returns the provider's Boolean unchanged. This class keeps no playback state of its own to
     * answer from.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * Lets a ViewModelProvider build the view model from a repository and an interaction provider.
     * The repository is typed HomeListDataSource but fills the HomeListSource parameter, so it
     * must be usable as a HomeListSource for this to compile. The helpers are not passed, so every
     * view model made here gets the default SnippetHeaderHelper and FooterRvDataMapper.
     */
    class ViewModelFactory(
        private val repo: HomeListDataSource,
        private val snippetInteractionProvider: SnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        /**
         * The requested class is not checked: a HomeListGenericHeaderVM is built every time and
         * cast unchecked to T. Callers must therefore request HomeListGenericHeaderVM, or a
         * mismatch shows up only where the result is used as T.
         */
        override fun <T : ViewModel> create(clazz: Class<T>): T {
            return HomeListGenericHeaderVM(repo, snippetInteractionProvider) as T
        }
    }
}
