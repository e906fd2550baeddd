/*
 * Turns a menu item's customisation state into the view state for a customisation sheet. Most
 * LiveData are exposed straight from the CustomizationViewModel it wraps. Each new selected item
 * rebuilds one shared, mutable row list (rvItems) in a fixed order: header and carousel rows are
 * kept, section rows come from the curator, separators are inserted, and pills and a footer are
 * appended. Selection, quantity and validation calls go through to the wrapped model. Dismissal,
 * quantity taps, horizontal group scrolls and item instructions are reported as analytics events.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.text.SpannableString
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import menucart.customisation.CustomisationViewState
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartUtils
import app.cart.menu.CustomizationViewModel
import app.cart.tracking.MenuAnalyticsTracker
import app.analytics5.SingleLiveEvent
import app.network.ResponseParser
import app.utils.ResourceHelper
import restaurant.photo.carousel.CarouselHost
import restaurant.photo.carousel.CarouselListener
import restaurant.photo.carousel.CarouselMediaItem
import app.video.controls.ui.VideoPlaybackListener
import f.j.b.f.h.a.um
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import org.json.JSONArray
import kotlin.math.min

/**
 * Depends on the mutable state of repo. Selecting items, changing quantity and validating all work
 * on repo.selectedItemLD's item in place.
 */
open class MenuCustomisationViewModel(
    private val repo: CustomizationViewModel,
    private val curator: CustomizationDataCurator
) : ViewModel(), CustomisationViewState {

    /** The customisation model this view state reads; subclasses narrow its type. */
    open val repository: CustomizationViewModel
        get() = repo

    /**
     * These interface-backing fields are read from repo before the init block runs. The names here
     * do not match the repo fields they read, so check the source field when changing what an
     * override exposes.
     */
    private val cartCount: MutableLiveData<Int> = repo.loadingStatusLD
    private val bottomText: MutableLiveData<TextData> = repo.errorTextLD
    private val titleSpan: MutableLiveData<SpannableString> = repo.priceLD
    private val isLoading: LiveData<Boolean> = repo.showCustomisationLD
    private val isAddEnabled: LiveData<Boolean> = repo.isAddedLD
    private val errorMessage: LiveData<String> = repo.messageLD
    private val isCtaEnabled: MutableLiveData<Boolean> = repo.isCustomisationValidLD

    /**
     * Runs setupCustomisation and then setupData. The fields declared below this block are read
     * only after both calls, so they see whatever those calls leave in repo.
     */
    init {
        repo.setupCustomisation()
        repo.setupData()
    }

    private val tagMessage: MutableLiveData<TagData> = repo.offerTagLD
    private val footerText: MutableLiveData<TextData> = repo.buttonTextLD
    private val itemQuantity: MutableLiveData<Int> = repo.quantityLD

    /**
     * A SingleLiveEvent, so each photo tap is delivered as a one-off event rather than kept as
     * state for new observers.
     */
    private val photoSelection: MutableLiveData<Pair<List<CarouselMediaItem>, Int>> = SingleLiveEvent()

    /**
     * Read once at construction. A later change to repo.resId is not reflected here or in
     * getResId.
     */
    @JvmField
    val resId: Int = repo.resId

    /**
     * Shared by every builder method. The map below rebuilds it in place on each new selected
     * item, so ordering of calls that touch it matters.
     */
    protected val rvItems: MutableList<UniversalRvData> = mutableListOf()
    /**
     * Transformations.map computes only while the result is observed. Each emission of
     * selectedItemLD goes through refreshSections, addSectionOptions and then
     * updateSeparatorsAndLayout, and this order must hold. An empty list after these steps gets
     * neither pills nor a footer.
     */
    private val rvItemsData: LiveData<List<UniversalRvData>> = Transformations.map(repo.selectedItemLD) { item ->
        refreshSections(item)
        addSectionOptions(item)
        updateSeparatorsAndLayout(true)

        if (rvItems.isNotEmpty()) {
            repo.resultsLD?.value?.let {
                val pills = SearchResultCurator.curate(it)
                rvItems.addAll(pills)
            }
            rvItems.add(FooterData())
        }

        // sectionIndex ends up as the last i for which the row check finds a
        // MenuCustomisationSectionData followed by a pill row or text field. It is null when no
        // position qualifies.
        var sectionIndex: Int? = null
        for (i in 0 until rvItems.size) {
            val item = um.J1(rvItems, i)
            val nextItem = um.J1(rvItems, i + 1)
            if (item is MenuCustomisationSectionData && (nextItem is HorizontalPillRvData || nextItem is TextFieldData)) {
                sectionIndex = i
            }
        }
        this.sectionIndex = sectionIndex

        // The last TextFieldData position, or null when there is none. For rows [header, section,
        // text field, footer] this is 2.
        textFieldIndex = rvItems.withIndex().lastOrNull {
            it.value is TextFieldData
        }?.index

        rvItems
    }

    /**
     * Set only by the rvItems map, so it holds the value from the most recent rebuild.
     */
    var sectionIndex: Int? = null
    private val foodTagsLD: List<FoodTag> = repo.foodTags

    // Fails fast when the SDK cannot provide a carousel model.
    private val carouselModelLazy: CarouselHost by lazy {
        // The null check also covers a missing sdkDelegate, since the safe call makes the whole
        // expression null. A photo tap posts the list and position only when
        // repo.shouldOpenGallery is exactly true and the bundle holds a CarouselMediaItem list
        // under "PhotosList".
        OrderSDK.getInstance().sdkDelegate?.getPaymentOption(object : CarouselListener {
            override fun onCurrentItemChanged(position: Int) {}

            override fun onPhotoClicked(arguments: Bundle) {
                if (repo.shouldOpenGallery != true) return
                val selectedPosition = arguments.getInt("Position")
                @Suppress("UNCHECKED_CAST")
                val photoList = arguments.getSerializable("PhotosList") as? ArrayList<CarouselMediaItem>
                photoList?.let {
                    photoSelection.value = Pair(it, selectedPosition)
                }
            }

            override fun onSeeAllPhotos() {}

            override fun getCarouselVideoInteraction(): VideoPlaybackListener {
                return object : VideoPlaybackListener {
                    override fun onFullScreenClicked(
                        data: BaseVideoData,
                        playbackInfo: PlaybackInfo
                    ) {
                        // Forwarded only while a videoListener is set; otherwise the full-screen
                        // tap is dropped.
                        videoListener?.onVideoClicked(data, playbackInfo)
                    }

                    override fun videoPlaybackEnded(): Boolean = true
                }
            }
        })!!
    }

    /**
     * Map of groups to whether the user selected them. trackGroupSelections reports it and then
     * clears it.
     */
    var imageGroupSelections: HashMap<MenuCustomisationGroupTemplateWithImage1Data, Boolean>? = null
    var groupSelections: HashMap<MenuCustomisationGroupTemplate1Data, Boolean>? = null
    var textFieldIndex: Int? = null
    /**
     * The flags below are the only record of what sits at the front of rvItems. refreshSections
     * relies on headerAdded and carouselAdded to know how many leading rows to keep.
     */
    var isReadOnly = false
    var headerAdded = false
    var carouselAdded = false
    var showCarousel = false
    var videoListener: MenuCustomizationFragment.VideoInteractionListener? = null

    /**
     * Inserted at position 0, so after refreshSections the carousel comes before the header. Null
     * carousel data adds nothing. The first call also builds the lazy carousel model.
     */
    fun addCarousel(menuItem: ZMenuItem) {
        val carouselData =
            getDataCurator().getMenuCustomisationsCarouselData(menuItem, resId, getCarouselModel())
        carouselData?.let { rvItems.add(0, carouselData) }
    }

    /**
     * Inserts the header at position 0, and only when repo supports the current showCarousel
     * value.
     */
    open fun addHeader(helperData: CustomizationHelperData) {
        if(repo.isSupported(showCarousel)){
            val headerData =
                getDataCurator().getCustomizationHeaderData(repo, CustomizationType.Menu)
            rvItems.add(0, headerData)
        }
    }

    // Keeps only the header and carousel rows so that the sections can be rebuilt after them.
    open fun refreshSections(menuItem: ZMenuItem) {
        // When unsupported, no header or carousel is kept and the flags are left unchanged.
        if (!repo.isSupported(showCarousel)) {
            rvItems.clear()
            return
        }
        val mediaData = um.J1(menuItem.media, 0)?.mediaData
        val imageData = mediaData as? ImageData
        // An ImageData with a non-null scaleType forces a full rebuild. Both leading rows are
        // dropped and then added again below.
        if (imageData?.scaleType != null) {
            rvItems.clear()
            headerAdded = false
            carouselAdded = false
        }
        if (!headerAdded) {
            addHeader(repo.customizationHelperData)
            headerAdded = true
        }
        if (!carouselAdded) {
            if (!menuItem.media.isNullOrEmpty()) {
                addCarousel(menuItem)
                carouselAdded = true
            }
        }
        // Trims everything after the leading rows. With both flags set, a list of 10 rows from the
        // last build shrinks to 2. With one flag set it shrinks to 1. Note that a flag can be true
        // even if the curator returned no row.
        if (headerAdded && carouselAdded) {
            while (rvItems.size > 2) {
                rvItems.removeAt(rvItems.lastIndex)
            }
        } else if (!headerAdded && !carouselAdded) {
            rvItems.clear()
        } else {
            while (rvItems.size > 1) {
                rvItems.removeAt(rvItems.lastIndex)
            }
        }
    }


    /**
     * Each override below exposes a repo LiveData captured at construction. For example,
     * ctaEnabled exposes repo.showCustomisationLD, loadingState exposes isAddedLD and title
     * exposes messageLD.
     */
    override val ctaEnabled: LiveData<Boolean>
        get() = isLoading

    /**
     * Null until repo has published a selected item.
     */
    override fun getMenuItem(): ZMenuItem? {
        return repo.selectedItemLD.value
    }

    override val loadingState: LiveData<Boolean>
        get() = isAddEnabled

    override val title: LiveData<String>
        get() = errorMessage


    override val rvItemsLiveData: LiveData<List<UniversalRvData>>
        get() = rvItemsData

    override fun getHeaderText(): LiveData<TextData> {
        return bottomText
    }

    /**
     * Sends the sheet-dismissed event for the selected item, or for item when it is given, and
     * then reports group selections. The event name is picked in order: combo box, then CD menu,
     * then delivery, and otherwise pickup. isX marks a cross tap versus a swipe. Any exception
     * while building or sending is logged and swallowed, so dismissal is never blocked.
     * trackGroupSelections runs even when no item is selected.
     */
    override fun updateItem(item: ZMenuItem?, isX: Boolean) {
        repo.run {
            selectedItemLD.value?.let { selectedItem ->
                val itemResId: Int = resId
                val menuItem: ZMenuItem = item ?: selectedItem
                val initModelSource: String? = initModel.source
                val orderType: OrderType? = initModel.orderType
                val type: CustomizationType = customizationType
                try {
                    val allItems: List<ZMenuItem> =
                        MenuAnalyticsTracker.collectItemsFromGroups(menuItem.groups)
                    // Variable 10 pairs every add-on found in the groups with the displayed
                    // subset, and variable 11 lists only the ids of that subset as JSON.
                    val selectedAddons: List<ZMenuItem> = allItems.filter { it.isDisplayed }

                    val event = AnalyticsEvent.builder().apply {
                        eventName = when {
                            CartMessageHelper.isComboBox(menuItem) -> "O2BoxComboPageDismissed"
                            type == CustomizationType.CDMenu -> "CDNGMenuCustomizationDismissed"
                            orderType == OrderType.DELIVERY -> "O2MenuCustomizationDismissed"
                            else -> "PUMenuCustomizationDismissed"
                        }
                        variable1 = itemResId.toString()
                        variable2 = menuItem.id
                        variable3 = menuItem.menuName
                        variable4 = menuItem.dishCategoryRank.toString()
                        variable5 = um.I2(initModelSource)
                        variable6 = "menu"
                        putVariable(7, menuItem.trackingMetadata)
                        putVariable(8, menuItem.getzMenuDishRating()?.value.toString())
                        putVariable(9, MenuAnalyticsTracker.serializeSelectedVariants(menuItem))
                        putVariable(10, MenuAnalyticsTracker.buildAddonsJson(allItems, selectedAddons))
                        putVariable(11, ResponseParser.gson.toJson(selectedAddons.map { it.id }.toList()))
                        putVariable(12, if (isX) "cross" else "swipe")
                    }
                    event.send()
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            }
        }
        trackGroupSelections()
    }

    override val itemCount: LiveData<Int>
        get() = cartCount

    override val selectionState: LiveData<Pair<List<CarouselMediaItem>, Int>>
        get() = photoSelection

    override fun getSpannableTitle(): LiveData<SpannableString> {
        return titleSpan
    }

    override val addButtonVisible: LiveData<Boolean>
        get() = isCtaEnabled

    override fun refresh() {
        repo.fetchCustomisations()
    }

    override fun getFooterText(): LiveData<TextData> {
        return footerText
    }

    override fun getQuantity(): LiveData<Int> {
        return itemQuantity
    }

    override fun getTagData(): LiveData<TagData> {
        return tagMessage
    }

    // A source of 0 sends no event; 1 tracks an addition, any other value a removal.
    override fun updateQuantity(quantity: Int, quietly: Boolean, source: Int) {
        // The quantity is stored before the early return, so quiet or untracked changes still
        // update repo.
        repo.setQuantity(quantity, quietly)
        if (source == 0) {
            return
        }

        // Throws if repo has no selected item at this point.
        val menuItem = repo.getSelectedItem().value!!
        val isComboBox = CartMessageHelper.isComboBox(menuItem)
        val resId = repo.resId
        val itemId = menuItem.id
        val desc = CartUtils.jsonSerializeItemTagAndPrice(menuItem)
        val price = menuItem.totalPrice

        AnalyticsTracker.track(
            AnalyticsEvent.builder()
                .apply {
                    variable1 = resId.toString()
                    variable2 = itemId
                    // desc must be JSON array text, because it is parsed into a JSONArray before
                    // being written out again.
                    variable3 = JSONArray(desc).toString()
                    variable4 = quantity.toString()
                    variable5 = price.toString()
                    variable6 = if (source == 1) "add" else "remove"
                    eventName = if (isComboBox) {
                        "O2BoxComboRepeatButtonTapped"
                    } else {
                        "O2RepeatButtonTapped"
                    }
                }.build(), ""
        )
    }

    /**
     * Intentionally empty. Quantity changes are handled through updateQuantity.
     */
    override fun onQuantityChanged(quantity: Int) {}

    /**
     * Overridable so subclasses can supply a different curator for the header, carousel and
     * section rows.
     */
    open fun getDataCurator(): CustomizationDataCurator {
        return curator
    }

    fun getOrderType(): OrderType? {
        return repo.initModel.orderType
    }

    /**
     * Has no effect if the item is already selected, so repeat taps do not add the slug twice or
     * re-run the defaults. Otherwise it marks the item, records its slug, applies default
     * sub-selections and recomputes validity.
     */
    fun selectItem(item: ZMenuItem) {
        repo.run {
            if (!item.getIsSelected()) {
                item.setIsSelected(true)
                selectedNameSlugs.add(item.nameSlug)
                autoSelectDefaults(item)
                updateValidity()
            }
        }
    }

    /**
     * Unlike selectItem this has no guard. It always clears the flag, removes the slug, resets
     * nested selections through CartUtils and recomputes validity.
     */
    fun deselectItem(item: ZMenuItem) {
        repo.run {
            item.setIsSelected(false)
            selectedNameSlugs.remove(item.nameSlug)
            CartUtils.resetSelection(item)
            updateValidity()
        }
    }

    /**
     * Attaches repo's customisation message to the item, then passes rvItems to the curator so it
     * can add the section rows after the header and carousel kept by refreshSections.
     */
    open fun addSectionOptions(item: ZMenuItem) {
        repo.run {
            attachCustomisationMessage(item, customisationMessage)
            getDataCurator().addSectionOptionData(item, item, customizationHelperData.customizationType, rvItems, repo, showCarousel)

        }
    }

    /**
     * Throws if no item is selected. It returns false at the first invalid group. It then scales
     * the item's total weight by quantity, using 0.0 when no weight is known: a weight of 0.25
     * with quantity 4 gives 1.0 to check against the limit. A limit error is posted to messageLD
     * with postValue and returns false. Only a valid selection modifies the cart line.
     */
    override fun validateSelection(quantity: Int, customisationType: String?, customisationMessage: String?): Boolean {
        repo.run {
            attachCustomisationMessage(selectedItemLD.value, customisationMessage)
            val menuItem = selectedItemLD.value!!
            for (group in menuItem.groups) {
                if (isGroupValid(group).not()) {
                    return false
                }
            }
            val total = menuMap[menuItem.id]?.totalWeight?.value?.times(quantity) ?: 0.0
            val error = CartMessageHelper.getLimitErrorMessage(repo, total)
            if (error != null) {
                messageLD.postValue(error)
                return false
            }
            modifyCustomisedItemInCart(menuItem, cartSource, quantity, customisationType, customizationHelperData)
            return true
        }
    }

    /**
     * Changes the cart line this sheet edits to the current selection with the given quantity and
     * instructions; false (and nothing changed) while a group is invalid or the weight limit is
     * passed.
     */
    fun updateOrder(quantity: Int, instructions: String?): Boolean =
        validateSelection(quantity, null, instructions)

    /**
     * Inserts one shared separator before each section row that has a row above it, then removes
     * the first separator. For rows [header, A, a1, B, b1] this gives [header, sep, A, a1, sep, B,
     * b1], and then [header, A, a1, sep, B, b1]. Every choose-one and choose-many row gets the
     * given reverseLayout.
     */
    open fun updateSeparatorsAndLayout(isReverse: Boolean) {

        val separatorDrawable = SeparatorItemData(R.color.sushi_grey_200)
        separatorDrawable.sidePadding =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

        val iterator = rvItems.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is MenuCustomisationSectionData && iterator.hasPrevious()) {
                // Steps back so that add inserts before the section row. next then returns the
                // same row, so the loop does not visit it twice.
                iterator.previous()
                iterator.add(separatorDrawable)
                iterator.next()
            }
            if (item is ChooseOneCustomisationData) {
                item.reverseLayout = isReverse
            }
            if (item is ChooseManyCustomisationData) {
                item.reverseLayout = isReverse
            }
        }

        rvItems.withIndex().find {
            it.value is SeparatorItemData
        }?.let {
            rvItems.removeAt(it.index)
        }
    }

    /**
     * Each non-null map is reported as its size and the count of true values. For example, three
     * groups with two selected report 3 and 2. The parent menu id and group kind come from
     * whichever key the HashMap yields first, or an empty string when the map is empty. Both maps
     * are cleared afterwards so a later call does not report them again.
     */
    fun trackGroupSelections() {
        if (imageGroupSelections != null) {
            val groupTemplateType = imageGroupSelections!!.keys
            val parentMenuId =
                groupTemplateType.elementAtOrNull(0)?.zMenuItem?.parentMenuId ?: ""
            val numberOfGroupsInTemplate = imageGroupSelections!!.size
            val numberOfGroupsSelectedByUser = imageGroupSelections!!.filterValues { it }.size
            val groupTemplateName =
                groupTemplateType.elementAtOrNull(0)?.groupKind ?: ""

            repo.trackHorizontalScroll(
                parentMenuId,
                numberOfGroupsInTemplate,
                numberOfGroupsSelectedByUser,
                resId,
                groupTemplateName
            )
        }

        if (groupSelections != null) {
            val groupTemplateType = groupSelections!!.keys
            val parentMenuId =
                groupTemplateType.elementAtOrNull(0)?.zMenuItem?.parentMenuId ?: ""
            val numberOfGroupsInTemplate = groupSelections!!.size
            val numberOfGroupsSelectedByUser = groupSelections!!.filterValues { it }.size
            val groupTemplateName =
                groupTemplateType.elementAtOrNull(0)?.groupKind ?: ""

            repo.trackHorizontalScroll(
                parentMenuId,
                numberOfGroupsInTemplate,
                numberOfGroupsSelectedByUser,
                resId,
                groupTemplateName
            )
        }

        imageGroupSelections = null
        groupSelections = null
    }

    override fun getResId(): Int = resId

    /**
     * Trims the field text and caps it at maxTextLength, or at its full length when that is null.
     * An empty result becomes null: "  Happy bday " with a limit of 5 gives "Happy". No text shows
     * the cake message group. Text with that group unselected restores the group's defaults.
     */
    fun handleTextInput(item: TextFieldData?): String? {
        var text: String? = null
        item?.run {
            val trimmedText = this.text?.text?.trim()
            val length = trimmedText?.length ?: 0
            text = trimmedText
                ?.subSequence(0, min(maxTextLength ?: length, length))?.toString()
                ?.takeIf { it.isNotEmpty() }
        }

        val groupData = CartUtils.findCakeMessageGroup(getMenuItem())
        if (text.isNullOrBlank()) {
            repo.showGroup(groupData)
        } else if (repo.isGroupUnselected(groupData)) {
            repo.resetGroupDefaults(groupData)
        }
        return text
    }

    /**
     * Sends the instruction-added event for the current item.
     */
    fun trackItemInstruction(screenName: String){
        val resId = this.resId
        val menuItem = getMenuItem()
        val parentMenuId = getMenuItem()?.parentMenuId ?: ""
        // Finds the template config whose type matches the cake message group. total is its number
        // of message pills, or 0 when no config or pills are found.
        val chooseManyState = repo.getMenuDataProvider()?.data?.templateConfig?.find {
            it.groupTemplateType == CartUtils.findCakeMessageGroup(repo.selectedItemLD.value)?.groupTemplateType
        }?.groupTemplateData as? MenuCustomisationGroupTemplateMessagePills
        val total = chooseManyState?.messagePills?.size ?: 0

        // The itemKind of the first selected item in the cake message group, or null when nothing
        // is selected.
        val itemLevelInstruction = CartUtils.findCakeMessageGroup(getMenuItem())
            ?.items?.firstOrNull {
                it.isSelected()
            }?.itemKind

        AnalyticsEvent.builder()
            .apply {
                eventName = "O2ItemLevelInstructionAdded"
                variable1 = resId.toString()
                variable2 = parentMenuId
                variable3 = screenName
                variable4 = total.toString()
                variable5 = um.I2(menuItem?.itemKind)
                variable6 = itemLevelInstruction
            }.send()
    }

    /**
     * Passes the same repo and curator to each view model it creates.
     */
    class ViewModelFactory(
        private val repo: CustomizationViewModel,
        private val curator: CustomizationDataCurator
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a MenuCustomisationViewModel no matter which modelClass is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MenuCustomisationViewModel(repo, curator) as T
        }
    }

    /**
     * The first call runs the lazy SDK lookup, and it throws if no CarouselHost is returned. Later
     * calls reuse the same instance.
     */
    fun getCarouselModel(): CarouselHost {
        return carouselModelLazy
    }
}
