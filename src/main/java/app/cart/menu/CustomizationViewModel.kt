/*
 * Drives a customisation sheet for one menu item. It finds the item in the menu data and then
 * either binds it at once or fetches full item details and binds the response. Binding copies
 * display fields into properties, sets quantity to 1, marks the root selected and walks the groups
 * to pre-select default or filter-matched children. After that, validity, price text, button text
 * and offer tag are recomputed and pushed to LiveData. Each later selection or quantity change
 * goes back through updateValidity or setQuantity, which need a bound item. Menu data, currency
 * and the final cart add come through the delegated ProCartProvider.
 */
package app.cart.menu

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.healthy.data.CatalogueModel
import com.library.zomato.ordering.healthy.data.NutritionData
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfoGroup
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import app.analytics2.AnalyticsEvent
import app.cache.OrderDataProcessor
import app.healthy.customisation.ItemDetailsApi
import app.location.CurrencyFormatter
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartUtils
import app.network.ResponseParser
import app.network.callback.BaseApiCallback
import app.utils.ResourceHelper
import f.j.b.f.h.a.um
import androidx.lifecycle.MutableLiveData

/**
 * Every ProCartProvider call not overridden here goes to repo. shouldFetchDetails is a var because
 * init ORs the resolved item's own flag into it before deciding whether to fetch.
 */
open class CustomizationViewModel(
        private val menuResId: Int,
        private val repo: ProCartProvider,
        val customizationType:CustomizationType,
        private var shouldFetchDetails:Boolean = true,
        val customizationHelperData: CustomizationHelperData,
        protected val listener: CartProvider? = null
):
    ProCartProvider by repo {

    val priceLD = MutableLiveData<SpannableString>()
    /**
     * Holds IDLE at rest, API_CALL while a fetch runs, FAIL after a failed fetch, and IDLE again
     * after a success or a server error message; setupCustomisation reads it to avoid starting a
     * second call.
     */
    val loadingStatusLD = MutableLiveData(LOADING_STATUS_IDLE)
    val errorTextLD = MutableLiveData<TextData>()
    /**
     * Written only through setProgressState, which filters repeated values.
     */
    protected var progressStateLD = MutableLiveData<CustomisationsProgressState>()

    /**
     * Holds the root item being customised; updateValidity and setQuantity dereference it with !!,
     * so they must only run after bindSelectedItem.
     */
    val selectedItemLD: MutableLiveData<ZMenuItem> = MutableLiveData<ZMenuItem>()
    private val resultsMutableLD: MutableLiveData<List<SnippetResponseData>?> = MutableLiveData()
    private val showCustomisationMutableLD = MutableLiveData<Boolean>()
    val showCustomisationLD: LiveData<Boolean> = showCustomisationMutableLD
    val resultsLD: LiveData<List<SnippetResponseData>?> = resultsMutableLD
    val buttonTextLD: MutableLiveData<TextData> = MutableLiveData()
    val offerTagLD: MutableLiveData<TagData> = MutableLiveData()
    val isCustomisationValidLD: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Starts true; bindSelectedItem replaces it with whether a customisation is pending or the
     * item has a cake-message group.
     */
    var isAddedLD: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Empty until bindSelectedItem sets 1; getItemTotal and getSubtotalPriceString read it with
     * !!, so both need a bound item.
     */
    val quantityLD: MutableLiveData<Int> = MutableLiveData()

    private var itemName: String = ""
    private var itemDesc: String = ""

    /**
     * Prefix of every price text, and the whole text when a fetch fails or returns an error.
     */
    private val addLabel: String =
        ResourceHelper.getString(R.string.order_add_menu_customization)

    /**
     * One span instance is reused; each price update builds a new SpannableString and attaches it
     * again.
     */
    private val strikethroughSpan = StrikethroughSpan()
    /**
     * Name slugs of children that autoSelectDefaults switched on; property groups check it first,
     * so a pick in one property group is repeated in later groups with an item of the same slug.
     */
    val selectedNameSlugs: HashSet<String> = HashSet()
    var dishRating: ZMenuDishRating? = null
        private set

    var foodTags: List<FoodTag> = emptyList()
    /**
     * Copied from the item in init; lets property groups pick by the menu's diet filter instead of
     * only their defaults.
     */
    private var allowDefaultOverride = false

    protected var hasFetched = false
    /**
     * While true, updateValidity reports the form invalid even when every group passes.
     */
    protected var isAwaitingResponse = false
    val messageLD = MutableLiveData<String>()
    /**
     * Set by updateInstructionInfo from the template config matching the item's cake-message
     * group.
     */
    private var instructionIdentifier: String? = null
    private var groupTemplateType: String? = null
    /**
     * Template configs from the last fetch response; getTemplateConfigs falls back to these when
     * repo has none.
     */
    private var templateConfigs: List<TemplateConfig?>? = null
    var customisationMessage: String? = null

    /**
     * The fields from here to shouldOpenGallery are filled from the item in bindSelectedItem.
     */
    var priceString: String? = null
    var tagData: TagData? = null
    var nutrition:NutritionData? = null
    var tagObjects:List<TagData>? = null
    var shouldOpenGallery:Boolean? = null

    init {
        // With a category id the item is looked up by id and variant; without one it is looked up
        // by id within menuResId.
        val selectedItem = if (customizationHelperData.categoryId != null) {
            ZMenuItem(
                getMenuItemByIdAndVariant(customizationHelperData.itemId, customizationHelperData.categoryId),
                1,
                true
            )
        } else {
            ZMenuItem(findMenuItem(customizationHelperData.itemId, menuResId),
                1,
                true)
        }
        // An item that asks for details forces a fetch even if the constructor passed false; a
        // constructor true is kept whatever the item says.
        shouldFetchDetails = selectedItem.isShouldFetchDetails || shouldFetchDetails
        dishRating = selectedItem.getzMenuDishRating()

        val notFilteredTags = getMenuDataProvider()?.data?.foodTags
        // Tags come from the unfiltered menu tag list here; bindSelectedItem retries with repo's
        // filtered tags if this yields none.
        foodTags = with(CartMessageHelper) { selectedItem.getFoodTagsForItem(notFilteredTags, false) }
        allowDefaultOverride = selectedItem.isAllowDefaultSelectionOverriding

        // Runs on the locally resolved item so customisationMessage is set before any fetch
        // returns.
        updateInstructionInfo(selectedItem)

        val hasGroups = selectedItem.groups != null && selectedItem.groups.isNotEmpty()

        // Binds locally only when the item needs no details and either has groups or is not
        // flagged to show customisation. Example: no fetch flag, no groups, show flag set → fetch;
        // no fetch flag, two groups → bind now.
        if (!selectedItem.isShouldFetchDetails && (hasGroups || !selectedItem.isShowCustomisation)) {
            showCustomisationMutableLD.setValue(false)
            bindSelectedItem(selectedItem)
        } else {
            showCustomisationMutableLD.setValue(true)
            fetchCustomisations()
        }

    }

    open fun getItemDesc(): String {
        return itemDesc
    }
    open fun getItemName(): String {
        return itemName
    }

    /**
     * Unit total price times quantity, for example 120.0 × 2 = 240.0.
     */
    open fun getItemTotal(selectedItem: ZMenuItem): Double {
        return selectedItem.totalPrice * quantityLD.value!!
    }

    open fun getSelectedPrice(selectedItem: ZMenuItem): Double {
        return CartUtils.calculatePrice(selectedItem)
    }

    open fun postPriceText(value: SpannableString) {
        priceLD.postValue(value)
    }

    open fun autoSelectDefaults(selectedItem: ZMenuItem) {
        // Diet slug taken from the first menu filter whose code map has exactly one key among veg,
        // egg and non-veg. Keys {"veg"} give "veg"; keys {"veg","egg"} are skipped. The slug is
        // null without menu data or a match.
        val primarySlugToCheck: String? = getMenuDataProvider()?.data?.let { menuInfo ->
            val filter: MenuFilter.FilterDTO? = MenuFilter.create(menuInfo, initModel).filters.find {
                val keySet = it.codeAndRecommendedFiltersMap.keys.toHashSet()
                keySet.size == 1 && listOf("veg", "egg", "non-veg").contains(keySet.single())
            }
            filter?.let { it.codeAndRecommendedFiltersMap.keys.toHashSet().single() }
        }
        // Groups with a negative min or with max below 1 are skipped. A min above max is only
        // logged, and the group is still processed.
        selectedItem.groups?.filter { it.min >= 0 && it.max >= 1 }?.forEach {
            if (it.min > it.max) {
                ZCrashLogger.logException(IllegalStateException("min quantity > max Quantity- ${selectedItem.id}, ${it.id}"))
            }
            // Children with an empty currency take repo's currency; a null currency stays null
            // because isEmpty() == true is false for it.
            it.items?.map { item ->
                item.currency = if (item.currency?.isEmpty() == true) {
                    repo.currency
                } else {
                    item.currency
                }
            }
            val defaultItems: MutableList<ZMenuItem> = ArrayList()

            // Property groups pick at most one item unless they fall back to defaults. A visible
            // item whose slug is already chosen wins first. Failing that, with override allowed,
            // the cheapest visible item by minPrice carrying the diet slug is taken, or the
            // cheapest visible default when there is no slug.
            if (it.entityType == "property") {
                val filteredItems: List<ZMenuItem>? =
                    it.items?.filterNotNull()?.find { item -> item.isVisible && selectedNameSlugs.contains(item.nameSlug) }
                        ?.let { item -> listOf(item) }

                val itemsToBeAdded = filteredItems ?: if (allowDefaultOverride) {
                    it.items?.filterNotNull()?.filter { item ->
                        if (primarySlugToCheck == null) {
                            item.isDefault && item.isVisible
                        } else {
                            item.primaryTagSlugs.contains(primarySlugToCheck) && item.isVisible
                        }
                    }?.minByOrNull { item -> item.minPrice }?.let { item -> listOf(item) }
                } else {
                    null
                }

                // If no rule above picked an item, all visible defaults are used.
                val items = itemsToBeAdded ?: it.items?.filterNotNull()?.filter { item -> item.isDefault && item.isVisible }

                items?.let {
                    defaultItems.addAll(items)
                }

            } else {
                // Other groups start from every visible default item.
                it.items?.filterNotNull()?.filter { item -> item.isDefault && item.isVisible }?.let {
                    defaultItems.addAll(it)
                }
            }
            // Tops the picks up to group.min. Example: min 2 with one default takes the first
            // visible non-default in ItemPriceComparator order. If fewer candidates exist than
            // needed, none are added and isGroupValid later fails the group.
            val selectionsNeeded = it.min - defaultItems.size
            it.items?.let { items ->
                if (selectionsNeeded > 0) {
                    val nonDefaultItems = items.filterNotNull().filter { it.isDefault.not() && it.isVisible }
                    val sortedNonDefaultItems = nonDefaultItems.sortedWith(ItemPriceComparator())
                    if (sortedNonDefaultItems.size >= selectionsNeeded) {
                        val selectedItems = sortedNonDefaultItems.subList(0, selectionsNeeded)
                        defaultItems.addAll(selectedItems)
                    }
                }
            }
            // Only newly selected children record their slug, but every pick recurses, so nested
            // groups inside picked children also get their defaults.
            defaultItems.forEach { childItem ->
                if(!childItem.getIsSelected()) {
                    selectedNameSlugs.add(childItem.nameSlug)
                        childItem.setIsSelected(true)
                }
                autoSelectDefaults(childItem)
            }
        }
    }


    open fun bindSelectedItem(item: ZMenuItem) {
        setItemName(item.name ?: "")
        setItemDesc(item.desc ?: "")

        // Same empty-currency fallback as autoSelectDefaults, applied to the root before its price
        // text is built.
        item.currency = if (item.currency?.isEmpty() == true) {
            repo.currency
        } else {
            item.currency
        }

        priceString = CartMessageHelper.getMenuItemPriceText(item, item.currency, item.isCurrencySuffix)

        // Prefers the menu food tag whose slug equals the item's first tag; otherwise uses the
        // item's first tag object.
        tagData = getMenuDataProvider()?.data?.foodTags?.find { data ->
            // match against the item's first tag
            item.tags?.firstOrNull() == data.slug
        }?.tagData ?: item.tagObjects?.firstOrNull()

        // A fetched item without a rating keeps the rating set in init.
        if(item.getzMenuDishRating() != null) dishRating = item.getzMenuDishRating()

        nutrition = item.nutrition
        // Secondary pill slugs are resolved through the menu data provider, giving an empty list
        // if that provider is null. Without such slugs the item's own tag objects are used, or
        // null when that list is empty.
        tagObjects = item.secondaryPillTags?.let {
            getMenuDataProvider()?.getFoodTagsBySlugs(it)?.mapNotNull { it.tagData } ?: emptyList()
        } ?: item.tagObjects?.let { tags ->
            if (tags.isNotEmpty()) tags else null
        }

        shouldOpenGallery = item.isShouldOpenGallery

        isAddedLD.setValue(isCustomisationPending() || CartUtils.findCakeMessageGroup(item) != null)

        // Quantity must exist before the price code below reads it with !!.
        quantityLD.setValue(1)
        if (foodTags.isNullOrEmpty()) {
            foodTags = with(CartMessageHelper) { item.getFoodTagsForItem(repo.getFilteredTags(), false) }
        }
        // Published before autoSelectDefaults and updateValidity, which both read the item through
        // selectedItemLD.
        selectedItemLD.setValue(item)
        item.setIsSelected(true)
        // Defaults are selected before the hook and the validity pass, so price and validity
        // already include them.
        autoSelectDefaults(item)
        onItemBound(item)
        updateValidity()
        val event = AnalyticsEvent.builder()
        // Combo boxes get their own event. Otherwise CDMenu sheets get theirs, and the rest split
        // on delivery versus other order types.
        event.eventName = if (CartMessageHelper.isComboBox(item)) {
            "O2BoxComboPageLoaded"
        } else {
            when (customizationType) {
                CustomizationType.CDMenu -> "CDNGMenuCustomizationLoaded"
                else -> if (initModel.orderType == OrderType.DELIVERY) {
                    "O2MenuCustomizationLoaded"
                } else {
                    "PUMenuCustomizationLoaded"
                }
            }
        }
        event.variable1 = resId.toString()
        event.variable2 = item.id
        event.variable3 = item.menuName
        event.variable4 = item.dishCategoryRank.toString()
        event.variable5 = um.I2(initModel.sourceParams)
        event.variable6 = "menu"
        event.putVariable(7, item.trackingMetadata)
        event.putVariable(8, item.getzMenuDishRating()?.value.toString())
        event.putVariable(9, item.itemKind)
        // Media summary as JSON. For media [image, video, image] it sends default_image_shown "1",
        // default_video_shown "0", images_count "2" and videos_count "1".
        event.putVariable(18, ResponseParser.gson.toJson(mapOf(Pair("default_image_shown", if(item.media?.firstOrNull()?.type == "image") "1" else "0"),
            Pair("default_video_shown", if(item.media?.firstOrNull()?.type == "video") "1" else "0"),
            Pair("images_count", (item.media?.count { it.type == "image" } ?: 0).toString()),
            Pair("videos_count", (item.media?.count { it.type == "video" } ?: 0).toString())
            )).toString())
        event.send()
    }

    /**
     * Whether the header and sections are shown for the given carousel setting; subclasses that
     * restore a cart line narrow it.
     */
    open fun isSupported(hasRestorationData: Boolean): Boolean = true

    /**
     * Hook that runs after defaults are selected and before the first validity pass.
     */
    open fun onItemBound(item: ZMenuItem) {
        // No extra work by default
    }

    /**
     * Only the cake-message group's template type is looked up; without such a group the type and
     * identifier are null. The message then comes from the first entry whose identifier is null.
     */
    open fun updateInstructionInfo(item: ZMenuItem) {
        val groupWithTemplate = CartUtils.findCakeMessageGroup(item)
        groupTemplateType = groupWithTemplate?.groupTemplateType
        instructionIdentifier = groupTemplateType?.let { type ->
            val templateData = repo.getTemplateConfigs()?.find {
                it?.groupTemplateType == type
            }?.groupTemplateData

            (templateData as? MenuCustomisationGroupTemplateMessagePills)?.instructionIdentifier
        }

        customisationMessage = item.customisationMessageInfoList?.find {
            it.instructionIdentifier == instructionIdentifier
        }?.message
    }

    fun updateValidity() {
        // Setting the same value again notifies observers, because selections are changed in place
        // on the item objects.
        selectedItemLD.setValue(selectedItemLD.value)
        updatePriceAndOffers(selectedItemLD.value!!)
        var isAllGroupsValid = true
        // An item without groups has nothing to check here.
        for (group in selectedItemLD.value!!.groups ?: emptyList()) {
            // The && stops checking groups after the first invalid one.
            isAllGroupsValid = isAllGroupsValid && isGroupValid(group)
        }
        val isFormValid = isAllGroupsValid && !isAwaitingResponse
        // A valid form also resets quantity to 1 and republishes the price.
        if (isFormValid) {
            setProgressState(CustomisationsProgressState.READY)
            setQuantity(1, true)
        } else {
            setProgressState(CustomisationsProgressState.PROGRESS)
        }
        isCustomisationValidLD.setValue(isFormValid)
    }

    open fun setItemDesc(desc: String) {
        itemDesc = desc
    }

    open fun setItemName(name: String) {
        itemName = name
    }

    fun trackHorizontalScroll(catalogueId: String, groupId: Int, groupSize: Int, groupPosition: Int, itemType: String) {
        val event = AnalyticsEvent.builder()
        event.eventName = "O2MenuCustomisationHorizontalScroll"
        event.variable1 = catalogueId
        event.variable2 = groupId.toString()
        event.variable3 = groupSize.toString()
        event.variable4 = itemType
        event.variable5 = groupPosition.toString()
        event.send()
    }

    fun setProgressState(state: CustomisationsProgressState) {
        // Repeated states are dropped except ERROR, which is emitted every time so each error
        // reaches observers.
        if (state == CustomisationsProgressState.ERROR || state != progressStateLD.getValue()) {
            progressStateLD.setValue(state)
        }
    }

    /**
     * Recursively deselects and hides every item below the group.
     */
    fun hideGroup(group: ZMenuGroup?) {
        if (group == null) return
        group.items?.forEach {
            it.setIsSelected(false)
            it.isVisible = false
            it.groups?.forEach { group ->
                hideGroup(group)
            }
        }
    }

    /**
     * Makes items visible again but leaves them deselected; resetGroupDefaults is the variant that
     * restores defaults.
     */
    fun showGroup(group: ZMenuGroup?) {
        if (group == null) return
        group.items?.forEach {
            it.isVisible = true
            it.setIsSelected(false)
            it.groups?.forEach { group ->
                showGroup(group)
            }
        }
    }

    /**
     * Writes total price, weight and volume into the item, then builds the button price text from
     * them.
     */
    fun updatePriceAndOffers(selectedItem: ZMenuItem) {
        selectedItem.apply {
            totalPrice = getSelectedPrice(selectedItem)
            setTotalWeight(CartUtils.calculateWeight(selectedItem))
            setTotalVolume(CartUtils.calculateVolume(selectedItem))
        }

        val helper = CartUtils
        val totalPriceText = CurrencyFormatter.getPriceString(currency, getItemTotal(selectedItem), currencySuffix)
        val subtotalPriceText: String = getSubtotalPriceString(selectedItem)
        val priceText: SpannableString
        // Without a differing effective price the text is label plus total. Otherwise the total is
        // struck through and the effective price follows after two spaces. With label "Add " and
        // total "200", the strike covers characters 4 to 7.
        priceText = if (TextUtils.isEmpty(subtotalPriceText)) {
            SpannableString.valueOf(addLabel + totalPriceText)
        } else {
            val label = addLabel
            val price = totalPriceText
            val spannable = SpannableString(
                "$label$price  $subtotalPriceText"
            )
            spannable.setSpan(strikethroughSpan, addLabel.length, addLabel.length + totalPriceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }
        postPriceText(priceText)

        // Button text comes from the item's offer; the tag comes from repo's dish offer with the
        // same id.
        val offerData: BaseOfferData? = helper.findOfferData(selectedItem)
        buttonTextLD.setValue(offerData?.buttonMessage?.tagText)

        repo.dishOffers?.firstOrNull {
            (it?.offerData as? BaseOfferData)?.id == offerData?.id
        }.let {
            offerTagLD.setValue((it?.offerData as? BaseOfferData)?.offerTag)
        }
    }

    fun getSubtotalPriceString(selectedItem: ZMenuItem): String {
        // Returns text only when the effective price is positive and differs from totalPrice,
        // scaled by quantity. For example, total 200, effective 150 and quantity 2 give 300.
        val effectivePrice: Double = CartMessageHelper.getEffectivePrice(selectedItem, selectedItem.totalPrice)
        return if (effectivePrice > 0 && effectivePrice != selectedItem.totalPrice) {
            CurrencyFormatter.getPriceString(currency, quantityLD.value!!.toDouble() * effectivePrice, currencySuffix)
        } else {
            ""
        }

    }

    /**
     * With updatePrice true, this needs a bound item because of the !! below.
     */
    fun setQuantity(qty: Int, updatePrice: Boolean) {
        ZCrashLogger.logMessage("$resId--${customizationHelperData.itemId}")
        quantityLD.setValue(qty)
        if (updatePrice) {
            updatePriceAndOffers(selectedItemLD.value!!)
        }
    }

    /**
     * Recursively shows every item and selects exactly those marked default.
     */
    fun resetGroupDefaults(group: ZMenuGroup?) {
        if (group == null) return
        group.items?.forEach {
            it.isVisible = true
            it.setIsSelected(it.isDefault)
            it.groups?.forEach { group ->
                resetGroupDefaults(group)
            }
        }
    }

    /**
     * Builds a message list for the item's cake-message template from the menu-level template
     * configs, keyed by the groupTemplateType found in updateInstructionInfo.
     */
    fun attachCustomisationMessage(item: ZMenuItem?, message: String?) {
        val fetchedTemplateConfigs = repo.getMenuDataProvider()?.data?.templateConfig

        val templateConfig = fetchedTemplateConfigs?.find {
            it.groupTemplateType == groupTemplateType
        }

        val instructionIdentifier = templateConfig?.groupTemplateData?.let {
            (it as? MenuCustomisationGroupTemplateMessagePills)?.instructionIdentifier
        }

        val customisationMessageInfoGroup = instructionIdentifier?.let { identifier ->
            val instructionIdentifier = templateConfig?.groupTemplateData?.let {
                (it as? MenuCustomisationGroupTemplateMessagePills)?.instructionIdentifier
            }
            // A blank message is stored as null under the template's identifier.
            val message = if (message.isNullOrBlank().not()) message else null
            MenuCustomisationMessageInfoGroup(
                    messageInfoList = arrayListOf(MenuCustomisationMessageInfo(
                            instructionIdentifier = instructionIdentifier,
                            message = message
                    )),
                    titleForTemplate = templateConfig?.groupTemplateData?.let {
                        (it as? MenuCustomisationGroupTemplateMessagePills)?.title?.text
                    },
                    messageIdentifier = templateConfig?.groupTemplateData?.let {
                        (it as? MenuCustomisationGroupTemplateMessagePills)?.instructionIdentifier
                    }

            )
        }
        // Old entries whose identifier is not already in the new list are appended, so the new
        // message replaces one with the same identifier. If no template matched, the group is null
        // and all three fields below become null.
        item?.apply {
            item.customisationMessageInfoList?.forEach { data ->
                val messageInfo = if (customisationMessageInfoGroup != null && customisationMessageInfoGroup.messageInfoList != null) {
                    customisationMessageInfoGroup.messageInfoList?.find { it.instructionIdentifier == data?.instructionIdentifier }
                } else {
                    null
                }
                if (messageInfo == null) {
                    customisationMessageInfoGroup?.messageInfoList?.add(data)
                }
            }
            item.customisationMessageInfoList = customisationMessageInfoGroup?.messageInfoList
            item.secondaryCustomisationMessageTitle = customisationMessageInfoGroup?.titleForTemplate
            item.customisationMessageIdentifier = customisationMessageInfoGroup?.messageIdentifier
        }

    }

    /**
     * Repo's configs when it has any; otherwise those stored from the last fetch.
     */
    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
            return repo.getTemplateConfigs()?.let {
                repo.getTemplateConfigs()
            } ?: templateConfigs as? ArrayList<TemplateConfig>
    }

    /**
     * Counts selected children and fails the group as soon as a selected child has an invalid
     * nested group. Example: min 1, max 2 and three selected → false. A group with min and max
     * both 0 passes whatever is selected.
     */
    open fun isGroupValid(group: ZMenuGroup): Boolean {
        var numSelected = 0
        for (childItem in group.items) {
            if (childItem.getIsSelected()) {
                for (childGroup in childItem.groups) {
                    if (!isGroupValid(childGroup)) {
                        return false
                    }
                }
                numSelected++
            }
        }
        if (group.max == 0 && group.min == 0 && numSelected > 0) {
            return true
        }
        return numSelected <= group.max && numSelected >= group.min
    }

    /**
     * True when no item at any depth is selected; a null group counts as unselected.
     */
    fun isGroupUnselected(group: ZMenuGroup?): Boolean {
        if (group == null) return true
        group.items?.forEach {
            if (it.isSelected()) {
                return false
            }
            it.groups?.forEach { group ->
                if (!isGroupUnselected(group)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * True when no item at any depth is visible; a null group counts as hidden.
     */
    fun isGroupHidden(group: ZMenuGroup?): Boolean {
        if (group == null) return true
        group.items?.forEach {
            if (it.isVisible) {
                return false
            }
            it.groups?.forEach { group ->
                if (!isGroupHidden(group)) {
                    return false
                }
            }
        }
        return true
    }

    fun fetchCustomisations() {
        // Nothing happens, and loading status stays unchanged, unless details are to be fetched.
        if (!shouldFetchDetails) {
            return
        }
        loadingStatusLD.setValue(LOADING_STATUS_API_CALL)

        // Postback and deeplink parameters are sent only when repo is a DishSearchCartDelegate;
        // otherwise both are null.
        val postbackParams = (repo as? DishSearchCartDelegate)?.cartModel?.postbackParams
        val deeplinkParams = (repo as? DishSearchCartDelegate)?.cartModel?.deeplinkParams

        RetrofitHelper.createService(ItemDetailsApi::class.java).fetchItemDetails(resId, customizationHelperData.itemId, postbackParams, deeplinkParams).enqueue(object:BaseApiCallback<CatalogueModel>(){
            override fun onFailureImpl(call: Call<CatalogueModel>, t: Throwable) {
                loadingStatusLD.postValue(LOADING_STATUS_FAIL)
                isCustomisationValidLD.postValue(false)
                postPriceText(SpannableString.valueOf(addLabel))
            }

            override fun onResponseImpl(call: Call<CatalogueModel>, response: Response<CatalogueModel>?) {
                if(response != null && !response.isSuccessful){
                    onFailureImpl(call, Exception("Unsuccessfull"))
                }
                if(response != null && response.isSuccessful){
                    response.body()?.let { restaurantQuery ->
                        if (restaurantQuery.errorObject != null && !TextUtils.isEmpty((restaurantQuery.errorObject?.text))) {
                            loadingStatusLD.postValue(LOADING_STATUS_IDLE)
                            errorTextLD.postValue(restaurantQuery.errorObject)
                            isCustomisationValidLD.postValue(false)
                            postPriceText(SpannableString.valueOf(addLabel))
                            return
                        }
                        // These steps run before bindSelectedItem: template configs for
                        // getTemplateConfigs, food tags for the filtered-tag lookup, and group
                        // resolution of the fetched item.
                        templateConfigs = restaurantQuery.templateConfig

                        repo.updateFoodTags(restaurantQuery.tags)
                        OrderDataProcessor.resolveItemGroupsLegacy(restaurantQuery.menuItem)
                        resultsMutableLD.setValue(restaurantQuery.results)
                        bindSelectedItem(restaurantQuery.menuItem)
                        loadingStatusLD.postValue(LOADING_STATUS_IDLE)
                        return
                    }
                }

                // A successful response with a null body is handled as a failure.
                onFailureImpl(call, Exception("Unsuccessfull"))
            }

        })
    }

    /**
     * Always allows proceeding here; subclasses can override the check.
     */
    open fun canProceed(flag: Boolean): Boolean {
        return true
    }

    /**
     * The cart position this sheet was opened for (the menuResId argument); the cart replaces the
     * customised entry at this position.
     */
    val cartSource: Int
        get() = menuResId

    /**
     * Read-only view of selectedItemLD.
     */
    fun getSelectedItem(): LiveData<ZMenuItem> = selectedItemLD

    /**
     * Called once the sheet's view state wraps this model. init has bound the local item or
     * started the fetch; if neither left an item or a running call (the fetch was off and the
     * item had nothing to bind), the customisation is shown and fetched again.
     */
    fun setupCustomisation() {
        // Acts only when no item is bound and no call is running.
        if (selectedItemLD.value == null && loadingStatusLD.value != LOADING_STATUS_API_CALL) {
            showCustomisationMutableLD.setValue(true)
            fetchCustomisations()
        }
    }

    /**
     * Publishes the bound item's price text, button text and offer tag again, so a view state
     * created after init reads them from the start; nothing is bound yet while a fetch runs.
     */
    fun setupData() {
        selectedItemLD.value?.let { updatePriceAndOffers(it) }
    }

    /** Units the sheet adds: the stepper's count, 1 before one is set. */
    val quantity: Int
        get() = quantityLD.value ?: 1

    /** The slug an add from this sheet goes to the cart with; none unless a caller sets one. */
    var addSource: String? = null

    /**
     * Adds qty units of the customised item to the cart; uuid, when given, names the cart line the
     * sheet was opened for.
     */
    fun addToCart(item: ZMenuItem, qty: Int, source: String?, uuid: String?) {
        // A given uuid is written into customizationHelperData, so later adds from this model
        // carry it too.
        uuid?.let { customizationHelperData.uuid = it }
        addCustomisedItemInCart(item, qty, customizationHelperData, source)
    }

    companion object {
        /**
         * Values that loadingStatusLD takes.
         */
        private const val LOADING_STATUS_IDLE = 0
        private const val LOADING_STATUS_FAIL = 1
        private const val LOADING_STATUS_API_CALL = 3
    }
}
