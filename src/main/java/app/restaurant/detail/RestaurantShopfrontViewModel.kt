/*
 * Backs a restaurant detail page in a data-bound list: it reads the restaurant id and flow flag
 * from the launch bundle, creates a RestaurantPagePresenter whose target is a
 * RestaurantPageListener wrapping this model, and registers two upload listeners. The presenter's
 * fetchRestaurant, reached through start or refreshSharedData, loads the restaurant. The
 * companion's buildRenderList flattens the restaurant's sections into one list of renderer items
 * with separators between sections and a closing footer, while appendSections sends each section's
 * items to the page view one section at a time. The listeners registered during construction are
 * removed in onDestroy.
 */
package app.restaurant.detail

import android.os.Bundle
import app.analytics5.ConsumableEvent
import app.analytics6.PhotoEvents
import app.host.calls.RestaurantActionHandler
import app.host.callbacks.RestaurantInteractor
import app.host.callbacks.RestaurantPageView
import app.restaurant.merchantpost.RestaurantController
import app.restaurant.merchantpost.RestaurantPagePresenter
import app.restaurant.sections.mapper.RestaurantSectionRendererMapper
import app.restaurant.sections.mapper.SnippetChecker
import app.restaurant.view.RestaurantActionsView
import app.eventbus.UploadActionHelper
import app.ui.rv.data.RemoveItemFromAdapterData
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import app.video.controls.ui.VideoPlaybackListener
import app.restaurant.photos.events.ReviewActionListener
import com.application.zomato.BR
import com.application.zomato.R
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.curators.SectionFooterActionItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantSnippetResponseDataWrapper
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionFooter
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.restaurantkit.newRestaurant.models.FooterData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.ViewModel
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MutableLiveData
import restaurant.photo.carousel.CarouselListener
import restaurant.reviews.PhotoHeaderViewModel

class RestaurantShopfrontViewModel(
        val host: RestaurantInteractor?,
        val interaction: RestaurantPageView,
        val bundle: Bundle,
        val resMenuSharedModel: RestaurantController
) : ViewModel(), RestaurantActionHandler.ActionCallback {

    /**
     * These defaults are declared above the init block, so they are assigned first and
     * readBundleArgs in init then overwrites them; declared below init, they would reset the
     * bundle values.
     */
    var resId = 0
    var uploadObject: UploadObject? = null
    var uploadObjectWrapper: UploadObjectWrapper? = null
    var flowOrp = false
    /**
     * Written by setFlowOrpFlag, which then notifies the uploadFlowOrp binding property; flowOrp
     * itself only comes from the bundle.
     */
    @JvmField
    var updating = false
    /**
     * Target list that buildRenderList clears and refills when called with this model's own list.
     */
    val renderList = ArrayList<UniversalRvData>()
    val removeItemLiveData = MutableLiveData<ConsumableEvent<RemoveItemFromAdapterData>>()
    var sectionTypes = ArrayList<String>()
    /** Tabs whose opening waits for the restaurant to load; the menu page opens them once it shows. */
    val pendingTabs = ArrayList<String>()

    /**
     * Assigned in the init block, so any method that reads it before init has run would throw.
     */
    lateinit var sharedData: RestaurantPagePresenter
    /**
     * Assigned in init and registered with UploadActionHelper there; onDestroy unregisters the
     * same instance.
     */
    private val carouselHelper: RestaurantActionHandler
    /**
     * Holds the UploadStatusCallback created in init so onDestroy removes the registered instance
     * rather than a new one.
     */
    private var destroyListener: ReviewActionListener? = null
    var searchText = ""
    /**
     * Last offset given to setCarouselOffset; it starts at 1.0, which makes the carousel alpha 0
     * until an offset arrives.
     */
    @JvmField var carouselOffset = 1.0f
    var carouselPosition = 1

    override fun onResult(signInTrackingValue: String?) {}

    /**
     * Marks the presenter detached and drops its cancelBookingResult link, which init set to the
     * page listener, then unregisters both upload listeners added in init.
     */
    override fun onDestroy() {
        sharedData.isDetached = true
        sharedData.cancelBookingResult = null
        UploadActionHelper.removeListener(destroyListener ?: UploadStatusCallback(this).also { destroyListener = it })
        UploadActionHelper.removeListener(carouselHelper)
    }

    /**
     * Appends one section's rows to list: the curated header if present, each item's renderer up
     * to the section's item count, then a footer button when the footer has one. The full sections
     * list is passed on so renderers can look at other sections.
     */
    private fun addSectionItems(section: RestaurantSectionModel, list: ArrayList<UniversalRvData>, sections: List<RestaurantSectionModel>) {
        section.header?.let { header ->
            RestaurantSectionItemsCurator.curateSectionHeader(
                    header, section.sectionType, false
            )?.let { list.add(it) }
        }

        // Items past the section's item count are skipped; no count means no limit
        val itemCount = section.sectionItemCount ?: Int.MIN_VALUE
        // return@items only skips the current item; the loop continues. For a count of 3,
        // positions 0 to 2 are kept and 3 onward are skipped. Any count of 0 or below other than
        // the sentinel skips every item.
        section.sectionItems?.forEachIndexed items@{ position, itemData ->
            if (itemCount != Int.MIN_VALUE &&
                    position >= itemCount
            ) return@items
            // Items with a null type are dropped, and a null result from createRendererData skips
            // the item instead of adding null.
            itemData?.type?.let { type ->
                RestaurantSectionRendererMapper.createRendererData(
                        type,
                        itemData,
                        sharedData.metaDataHolder,
                        sharedData.restaurant,
                        section,
                        list,
                        sections,
                        "CURATION_SOURCE_RESTAURANT",
                        null
                ).let { list.add(it ?: return@items) }
            }
        }

        // createFooterData returns null when the footer has no button, so nothing is added in that
        // case.
        section.footer?.let { footer ->
            createFooterData(section, footer)?.let { list.add(it) }
        }
    }

    /**
     * Builds a footer button from the footer's button data, or returns null when there is no
     * button. The action carries the header title and the section type so a tap can be tied back
     * to its section.
     */
    private fun createFooterData(
            section: RestaurantSectionModel,
            footer: RestaurantSectionFooter
    ): ZButtonItemRendererData? {

        val sectionType = section.sectionType
        val title = section.header?.title?.text
        return footer.button?.run {
            val viewParams = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base
            )
            // snippetIdentifier is set to the section type so the action carries which section it
            // belongs to.
            val actionItemData = SectionFooterActionItemData(title, this).apply {
                snippetIdentifier = sectionType
            }
            ZButtonItemRendererData(
                    ZButtonItemData(
                            widthType = -1,
                            heightType = -2,
                            buttonType = type,
                            prefixIcon = prefixIcon,
                            suffixIcon = suffixIcon,
                            buttonDimension = size,
                            text = TextData(text, null, null), action = actionItemData,
                            fontTextColour = null,
                            staticStrokeColor = null,
                            staticColor = ResourceHelper.getColor3(R.color.sushi_primary_blue),
                            gravity = 17,
                            layoutConfigData = viewParams,
                            sectionType = sectionType
                    )
            )
        }
    }

    /**
     * Returns null when host is null; callers use safe calls, so navigation is then skipped
     * without error.
     */
    fun getFragmentHost(): RestaurantActionsView? {
        return host?.getStateData()
    }

    /** Starts the page: the presenter loads the restaurant, and its results reach the page listener. */
    fun start() {
        sharedData.fetchRestaurant()
    }

    /**
     * With no host, or when the host's page data says video cannot be shown, the restaurant is not
     * refetched; an empty message is shown and the showProgress binding is refreshed instead.
     */
    fun refreshSharedData() {
        if (host?.getPageData()?.canShowVideo() == true) {
            sharedData?.fetchRestaurant()
        } else {
            interaction?.showMessage("")
            notifyPropertyChanged(BR.showProgress)
        }
    }

    fun sendType(type: String) {
        interaction?.removeUploadProgress(type)
    }

    /**
     * Fades the photo header opposite to the offset: 0.25 gives alpha 0.75 and 1.0 gives 0. The
     * photo adapter is told true only when the offset is exactly 0.
     */
    fun setCarouselOffset(offset: Float) {
        carouselOffset = offset
        notifyPropertyChanged(BR.carousalFadedOut)
        carouselAdapter.alpha = 1.0f - offset
        carouselAdapter.notifyPropertyChanged(BR.visible)
        carouselAdapter.updatePhotoAdapterOffset(offset == 0.0f)
    }

    /**
     * Each key is read only when present, so missing keys keep current values. A nested "Init"
     * bundle is read after the outer keys, so its values win: outer res_id 5 with Init res_id 7
     * leaves resId at 7.
     */
    fun readBundleArgs(bundle: Bundle) {
        if (bundle.get("res_id") != null)
            resId = bundle.getInt("res_id")
        if (bundle.get("flow_orp") != null)
            flowOrp = bundle.getBoolean("flow_orp")
        if (bundle.get("Init") is Bundle) readBundleArgs(bundle.get("Init") as Bundle)
    }

    /**
     * The carousel height is two thirds of the value from ViewUtils.getScreenHeight(), e.g. 1920 gives 1280.
     */
    @JvmField val carouselHeight = (ViewUtils.getScreenHeight() / 1.5f).toInt()

    /**
     * Initialised before the init block in declaration order; its callbacks read sharedData and
     * resId only when invoked, so they see the values set in init.
     */
    val carouselAdapter = PhotoHeaderViewModel(object :
        CarouselListener {
        override fun onPhotoClicked(bundle: Bundle) {

            // The analytics event is sent even when there is no fragment host to open the
            // directions.
            PhotoEvents.sendEvent(eventName = "tapped_banner_image", category = "image_viewer", detail = "shopfront")
            getFragmentHost()?.openDirections(bundle)
        }

        override fun getCarouselVideoInteraction(): VideoPlaybackListener? {
            // Returns a new callback on every call, each wrapping this view model.
            return VideoPlaybackCallback(this@RestaurantShopfrontViewModel)
        }

        // Opens the gallery only when the presenter already holds a restaurant; a missing name or
        // address is sent as an empty string, and the gallery starts at position 0.
        override fun onSeeAllPhotos() {
            val res = this@RestaurantShopfrontViewModel.sharedData?.restaurant
            var name = ""
            var address = ""
            res?.let { r ->
                name = r.metaData?.name ?: ""
                address = r.metaData?.location?.address ?: ""
                getFragmentHost()?.openPhotoGallery(Bundle().apply {
                    putInt("res_id", resId)
                    putString("res_name", name)
                    putString("res_thumb_image", "")
                    putString("res_locality_verbose", address)
                    putInt("position", 0)
                })
            }
        }

        override fun onCurrentItemChanged(position: Int) {}
    })

    /**
     * Only the updating flag changes here, followed by a notify so bound views re-read
     * uploadFlowOrp.
     */
    fun setFlowOrpFlag(u: Boolean) {
        updating = u
        notifyPropertyChanged(BR.uploadFlowOrp)
    }

    /**
     * Order matters: bundle args must be read before the presenter is built, the presenter's
     * target must exist before it is also used as cancelBookingResult, and carouselHelper needs
     * sharedData.
     */
    init {
        readBundleArgs(bundle)
        sharedData = RestaurantPagePresenter(bundle,resMenuSharedModel)
        sharedData.target = RestaurantPageListener(
                this
            )
        sharedData.cancelBookingResult = sharedData.target
        carouselHelper =
            RestaurantActionHandler(
                this,
                sharedData
            )
        UploadActionHelper.addListener(carouselHelper)
        // The elvis keeps one UploadStatusCallback in destroyListener so onDestroy can remove the
        // same object.
        UploadActionHelper.addListener(
            destroyListener ?: UploadStatusCallback(
                this
            ).also { destroyListener = it })
    }

    companion object {
        /**
         * Read once, when the companion object is first initialised.
         */
        val cornerRadius = ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_medium)

        /**
         * Sections with a null type are skipped. Each remaining section gets its own fresh list;
         * only lists that ended up with rows get a separator and are passed to showSearchResults
         * keyed by the section type.
         */
        fun appendSections(
            model: RestaurantShopfrontViewModel,
            sections: List<RestaurantSectionModel>?
        ) {
            sections?.forEach { section ->
                section?.sectionType?.let { type ->
                    val itemList = ArrayList<UniversalRvData>()
                    model.addSectionItems(section, itemList,sections)
                    if (itemList.size > 0) {
                        RestaurantSectionItemsCurator.addSeparatorData(itemList, 0)
                        model.interaction.showSearchResults(itemList, type)
                    }
                }
            }
        }

        /**
         * Clears renderList, then for each section decides whether it is rendered, appends its
         * rows, and adds a separator chosen from its own type and the next section's. A FooterData
         * always closes the list, so an empty or null sections list yields just the footer.
         */
        fun buildRenderList(
            viewModel: RestaurantShopfrontViewModel,
            res: NewRestaurant,
            renderList: ArrayList<UniversalRvData>
        ) {
            renderList.clear()

            // The next section, or null for the last one, drives most separator choices below.
            res.sections?.forEachIndexed { index, section ->
                val sectionItemListOfNextSection = res.sections?.getOrNull(index + 1)
                // Decide whether the section is rendered; empty placeholder sections only get a dummy view
                if (when {
                            "RES_OBP" == section.sectionType -> false
                            // Only these five placeholder types with no items get a DummyViewData;
                            // the !! below holds because each equality check has already matched a
                            // non-null type.
                            CollectionUtils.isNullOrEmpty(section.sectionItems) && (
                                    "RES_ADS" == section.sectionType ||
                                            "RES_RATING_META" == section.sectionType ||
                                            "RES_HIGHLIGHT_REVIEW" == section.sectionType ||
                                            "RES_REVIEWS_TAGS" == section.sectionType ||
                                            "RES_COLLECTION" == section.sectionType
                                    ) -> {
                                renderList.add(
                                    DummyViewData(
                                        placeHolderType = section.sectionType!!
                                    )
                                )
                                false
                            }

                            // A section with a null or empty type, or with items, is rendered only
                            // if every item has a non-empty type accepted by isAValidType; one
                            // null or invalid item rejects the whole section. A section with a
                            // null type and null items passes through the ?: true. A typed section
                            // with no items, outside the placeholders above, is not rendered.
                            section.sectionType.isNullOrEmpty() || !CollectionUtils.isNullOrEmpty(
                                section.sectionItems
                            ) -> section.sectionItems?.all {
                                // The && short-circuits, so the !! is reached only when the type
                                // is non-empty.
                                it?.type.isNullOrEmpty().not() && BaseRestaurantSectionItemData.isAValidType(it?.type!!)
                            } ?: true

                            else -> false
                        }) {
                    viewModel.addSectionItems(section, renderList, res.sections!!)

                    // Sections with a null type get no separator even when they are rendered.
                    section.sectionType?.let { sectionType ->
                        val nextSectionType = sectionItemListOfNextSection?.sectionType
                        // Separators are chosen differently when this or the next section is a generic snippet
                        if (!(sectionType == "RES_GENERIC_SNIPPET" && nextSectionType == "RES_GENERIC_SNIPPET" ||
                                    SnippetChecker.isGenericImageTextSnippet(section) ||
                                    SnippetChecker.isGenericImageTextSnippet(sectionItemListOfNextSection))
                        ) {
                            when (sectionType) {

                                "RES_RATING_SECTION_V2",
                                "RES_BANNER_SECTION" -> {
                                    RestaurantSectionItemsCurator.addSeparatorData(
                                        viewModel.renderList,
                                        4,
                                        heightRes = R.dimen.dimen_0
                                    )
                                }

                                "RES_ORDER",
                                "RES_GOLD",
                                "RES_TAKEAWAY",
                                "RES_TABLE_RESERVATION",
                                "RES_ZOMATO_DINING",
                                "RES_USER_ACTION",
                                "RES_INFINITY_DINING",
                                "RES_DAILY_MENU",
                                "RES_TAKEAWAY" -> {

                                    // The fourth argument is false when the next section is
                                    // another action-type section and true otherwise, including
                                    // when this is the last section.
                                    if(sectionItemListOfNextSection?.sectionType!=null && sectionItemListOfNextSection?.sectionType in listOf(
                                            "RES_ORDER",
                                            "RES_GOLD",
                                            "RES_TAKEAWAY",
                                            "RES_TABLE_RESERVATION",
                                            "RES_ZOMATO_DINING",
                                            "RES_USER_ACTION",
                                            "RES_INFINITY_DINING",
                                            "RES_DAILY_MENU",
                                            "RES_TAKEAWAY"
                                        ))
                                        RestaurantSectionItemsCurator.addSeparatorData(viewModel.renderList, 0, false, false)
                                    else
                                        RestaurantSectionItemsCurator.addSeparatorData(
                                            viewModel.renderList,
                                            0,
                                            false,
                                            true
                                        )
                                }

                                "RES_INFO" -> {

                                    // The separator depends on the next section's first item: a
                                    // TextSnippetType1Data gets its own separator, otherwise the
                                    // divider is hidden only when the next snippet type is
                                    // "tag_layout_type_3".
                                    val sectionItem = sectionItemListOfNextSection?.sectionItems?.getOrNull(0)
                                    val snippetResponseSectionItem = sectionItem as? RestaurantSectionSingleItemData<*>
                                    val snippetWrapper =
                                        snippetResponseSectionItem?.data as RestaurantSnippetResponseDataWrapper?
                                    val snippetData: Any? = snippetWrapper?.snippetData
                                    if (snippetData is TextSnippetType1Data) {
                                        RestaurantSectionItemsCurator.addSeparatorData(
                                            viewModel.renderList,
                                            4,
                                            false,
                                            false
                                        )
                                    } else {

                                        val resSectionItem =
                                            sectionItemListOfNextSection?.sectionItems?.getOrNull(0)
                                        val resItem =
                                            resSectionItem as? RestaurantSectionSingleItemData<*>
                                        val resptype =
                                            resItem?.data as RestaurantSnippetResponseDataWrapper?
                                        val typeData = resptype?.snippetType?.snippetType
                                        RestaurantSectionItemsCurator.addSeparatorData(
                                            viewModel.renderList,
                                            0,
                                            showDivider = typeData != "tag_layout_type_3"
                                        )
                                    }
                                }

                                else -> {
                                    // A generic snippet followed by RES_USER_ACTION gets the same
                                    // default call as the final else; only a following RES_ADS
                                    // section adds showStroke.
                                    if (sectionType == "RES_GENERIC_SNIPPET" && nextSectionType == "RES_USER_ACTION") {
                                        RestaurantSectionItemsCurator.addSeparatorData(viewModel.renderList, 0)
                                    } else if (nextSectionType == "RES_ADS") {
                                        RestaurantSectionItemsCurator.addSeparatorData(
                                            viewModel.renderList,
                                            0,
                                            showStroke = true
                                        )
                                    } else {
                                        RestaurantSectionItemsCurator.addSeparatorData(viewModel.renderList, 0)
                                    }
                                }
                            }
                        } else if (sectionType != "RES_FEATURES" &&
                            sectionType != "RES_RATING_SECTION_V2" &&
                            sectionType != "RES_USER_ACTION" &&
                            !SnippetChecker.isGenericImageTextSnippet(section)
                        ) {
                            // Reached only for the generic-snippet cases skipped above, and never
                            // for RES_FEATURES, RES_RATING_SECTION_V2, RES_USER_ACTION or a
                            // section that is itself a generic image-text snippet. The choice
                            // depends on this section's first item.
                            val sectionItem = section.sectionItems?.getOrNull(0)
                            val snippetResponseSectionItem =
                                sectionItem as? RestaurantSectionSingleItemData<*>
                            val snippetWrapper =
                                snippetResponseSectionItem?.data as RestaurantSnippetResponseDataWrapper?
                            val snippetData: Any? = snippetWrapper?.snippetData
                            if (snippetData is TextSnippetType1Data) {
                                RestaurantSectionItemsCurator.addSeparatorData(viewModel.renderList, 0, false, false)
                            } else {
                                // Re-reads the current section by index, then pulls the next
                                // section's first item as a list response to look at that list's
                                // first entry.
                                val currentItem =
                                    res.sections?.getOrNull(index)?.sectionItems?.getOrNull(0) as? RestaurantSectionSingleItemData<*>
                                val nextItem =
                                    res.sections?.getOrNull(index + 1)?.sectionItems?.getOrNull(0) as? RestaurantSectionSingleItemData<*>
                                val nextResponse =
                                    (nextItem?.data as RestaurantSnippetResponseDataWrapper?)?.snippetData as? SnippetItemListResponse<*>
                                val currentSnippetData =
                                    (currentItem?.data as RestaurantSnippetResponseDataWrapper?)?.snippetData
                                // A tag layout followed by an image-text list gets a special separator
                                if (currentSnippetData is TagLayoutItemDataType3 &&
                                    nextResponse?.itemList?.getOrNull(0) is ImageTextSnippetDataType22
                                ) {
                                    RestaurantSectionItemsCurator.addSeperatorDataCustom(
                                        viewModel.renderList,
                                        8,
                                        false,
                                        false,
                                        null,
                                        R.dimen.sushi_spacing_femto
                                    )
                                } else {
                                    RestaurantSectionItemsCurator.addSeparatorData(viewModel.renderList, 4)
                                }
                            }
                        }
                    }
                }
            }

            // Added after the loop, so the footer is always the last entry of renderList.
            renderList.add(FooterData())
        }
    }
}
