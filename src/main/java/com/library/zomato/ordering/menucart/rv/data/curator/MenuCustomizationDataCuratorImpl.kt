/*
 * Turns a menu item's customisation groups into a flat list of recycler view rows, such as section
 * headers, choice rows, steppers, pill rows, text fields and horizontal card lists. The caller
 * uses addSectionOptionData as the entry point. For each group it stores a dietary tag image URL
 * on the group's items, then picks a TemplatePosition from the group template type: template rows
 * and then the standard rows, the standard rows alone, or a section header and then the template
 * rows. It then descends into the selected children of a selected item, so their groups' rows
 * follow the parent group's rows. Food tags come from the constructor's ProCartProvider, while
 * currency and template configs come from the CustomizationViewModel passed in. The carousel and
 * header helpers wrap media and the view model into row data.
 */
package com.library.zomato.ordering.menucart.rv.data.curator

import android.text.TextUtils
import android.widget.ImageView
import app.cart.menu.CustomizationViewModel
import app.cart.menu.ProCartProvider
import app.menu.curation.CartMessageHelper
import app.location.TemplateConfigHelper
import restaurant.photo.carousel.CarouselData2 as CarouselData
import restaurant.photo.carousel.CarouselHost
import app.utils.ResourceUtils
import app.ui.theme.ThemeAttributeUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateType
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.utils.getMaxLineCount
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zimageloader.ZImageLoader

/**
 * The repo may be null, and then dietary tag URLs come out null and getTags returns an empty list.
 */
open class MenuCustomizationDataCuratorImpl(private val repo: ProCartProvider?): CustomizationDataCurator {

    /**
     * BEFORE puts template rows ahead of the group's standard rows, which are added only if the
     * config says the group is not hidden. OVER keeps the section header but puts template rows in
     * place of the choice rows. NO_TEMPLATE adds only the standard rows.
     */
    enum class TemplatePosition { BEFORE, NO_TEMPLATE, OVER }

    /**
     * Template types whose horizontal cards take the place of the group's own choice rows, which
     * maps to TemplatePosition.OVER.
     */
    private val groupTemplatesWithGroupUIConfig = hashSetOf(
        "group_template_type_hl_with_image_1",
        "group_template_type_hl_1"
    )

    /**
     * Template types that are emitted ahead of the group's standard rows, which maps to
     * TemplatePosition.BEFORE.
     */
    private val groupTemplatesWithGroupDataConfig = hashSetOf(
        "group_template_type_cake_message_pills"
    )

    /**
     * For each item, keeps the image URL of the first food tag that CartMessageHelper matches for
     * it. The URL is null when there is no match, no tag list or no repo.
     */
    private fun addDietaryTagToGroupItems(group: ZMenuGroup) {
        group.items.forEach { item ->
            val foodTags = repo?.getMenuDataProvider()?.data?.foodTags ?: repo?.getFilteredTags()
            item.resultantDietaryTagUrl = with(CartMessageHelper) { item.getFoodTagsForItem(foodTags, false) }?.firstOrNull()?.image?.url
        }
    }

    /**
     * The data set is checked first. A type found in neither set, including a null type, gives
     * NO_TEMPLATE.
     */
    private fun addGroupDataAfterTemplates(groupTemplateType: String?): TemplatePosition {
        return when {
            groupTemplatesWithGroupDataConfig.contains(groupTemplateType) -> TemplatePosition.BEFORE
            groupTemplatesWithGroupUIConfig.contains(groupTemplateType) -> TemplatePosition.OVER
            else -> TemplatePosition.NO_TEMPLATE
        }
    }

    /**
     * Appends the rows for the group's template type and adds nothing for a null or unrecognised
     * type. Callers pass the root item as item, so the cake message reads the root item's saved
     * messages.
     */
    private fun addGroupTemplates(item: ZMenuItem, group: ZMenuGroup, rvItems : MutableList<UniversalRvData>, isCart: Boolean?, type: CustomizationType, templateConfigs: ArrayList<TemplateConfig>?) { 
        val templateType = group.groupTemplateType ?: return
        when(templateType) {
            "group_template_type_cake_message_pills" -> {
                // Uses the first config whose type matches. If none matches, or its data is not a
                // pills template, it returns before adding any row, header included.
                val pills = templateConfigs
                    ?.firstOrNull { it.groupTemplateType == templateType }?.groupTemplateData
                        as? MenuCustomisationGroupTemplateMessagePills ?: return

                // The text field row exists only when the pills config carries textFieldData.
                val textFieldData = pills.textFieldData?.let {
                    val textData =
                        if (it.text?.text.isNullOrBlank()) {
                            item.customisationMessageInfoList?.firstOrNull {
                                it.instructionIdentifier == item.customisationMessageIdentifier
                            }?.message?.let { message -> TextData(message) }
                        } else {
                            it.text
                        }
                    val data =
                        TextFieldData(
                            it.title,
                            it.isInactive,
                            it.placeholder,
                            textData,
                            it.maxTextLength,
                            it.id,
                            it.format,
                            it.shouldBeFocusedAtStart,
                            false,
                            true
                        )
                    // Replaces a null text with an empty TextData, so the text field row always
                    // carries a non-null text.
                    if (data.text == null) {
                        data.text = TextData("")
                    }
                    data
                }

                // Rows appear in a fixed order: the section header here, then the pills row, then
                // the text field.
                rvItems.add(MenuCustomisationSectionData(
                    getCakeMessageSectionTitle(item, pills, isCart, type),
                    pills.subtitle?.text,
                    null,
                    null
                ))

                // The pills row is added only for a non-empty pill list. Each pill is copied into
                // a FilterItem, and a missing key becomes the literal "key".
                pills.messagePills?.takeIf { it.isNotEmpty() }?.map {
                    PillRenderer.PillData(
                        FilterObject.FilterItem(
                            it.textData,
                            it.selectedtextData,
                            it.subtitleData,
                            it.prefixImage,
                            it.key ?: "key",
                            it.alignment,
                            it.isApplied,
                            it.isHidden,
                            it.isDefaultApplied,
                            it.parentModelID,
                            parentModalMapKey = it.parentModalMapKey,
                            activeColorData = it.activeColorData,
                            bottomSheet = it.bottomSheet,
                            colorData = it.colorData,
                            colorConfig = it.colorConfig,
                            clickAction = it.clickAction,
                            guidedTourData = it.guidedTourData,
                            infoTexts = it.infoTexts,
                            trackingDataList = it.trackingDataList,
                            isTracked = it.isTracked
                        )
                    )
                }?.toList()?.let { rvItems.add(HorizontalPillRvData(it, null, null)) }

                // The text field comes last, below the pills.
                textFieldData?.let { rvItems.add(it) }
            }

            "group_template_type_hl_1" -> {
                // Computes one line count across all item names and passes it to every card below.
                // The non-null assertion throws if the medium font attribute resolves to no
                // typeface.
                val maxLines = ResourceUtils.getContext().getMaxLineCount(
                    group.items.map { it.name },
                    0.45f,
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_loose) * 2,
                    ThemeAttributeUtils.getTypefaceFromAttr(
                        ResourceUtils.getContext(),
                        com.zomato.ui.android.R.attr.fontFamilyMedium
                    )!!,
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
                )
                // Builds one card per group item. The selected, available and unavailable colours
                // come from three separate lookups of the same template config.
                val groupTemplate1List = group.items.map {
                    MenuCustomisationGroupTemplate1Data(
                        it,
                        TemplateConfigHelper.findGroupTemplate(
                            templateConfigs,
                            "group_template_type_hl_1"
                        )?.colorConfig?.selected,
                        TemplateConfigHelper.findGroupTemplate(
                            templateConfigs,
                            "group_template_type_hl_1"
                        )?.colorConfig?.available,
                        TemplateConfigHelper.findGroupTemplate(
                            templateConfigs,
                            "group_template_type_hl_1"
                        )?.colorConfig?.unavailable,
                        group.id,
                        group.groupTemplateKind,
                        maxLines
                    )
                }.toList()
                val horizontalRv = HorizontalRvData(
                    groupTemplate1List
                )

                // Adds a spacer row sized size_12 before the card list. The image template adds
                // none.
                rvItems.add(EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.size_12)))
                rvItems.add(horizontalRv)
            }
            "group_template_type_hl_with_image_1" -> {
                // Tallest selected or unselected image among the group's items
                var maxHeightForSelectedAndUnselectedImages = 0
                // Finds the largest height among each item's configured selected and unselected
                // images, with 0 for a missing image. For example, heights 40 and 60 on one item
                // and 50 on another give 60, and that value is passed to every card.
                group.items.forEach {
                    // The group config is looked up again for every item. Items without a
                    // templateItemId look up a fallback key, so usually no item config is found
                    // and they add 0.
                    val groupTemplateData = templateConfigs
                        ?.firstOrNull { it.groupTemplateType == templateType }?.groupTemplateData as? BaseTemplateType
                    val groupTemplateItemConfig = groupTemplateData?.itemConfig?.get(
                        key = it.templateItemConfig?.templateItemId ?: ""
                    )
                    maxHeightForSelectedAndUnselectedImages =
                        maxOf(
                            maxHeightForSelectedAndUnselectedImages,
                            groupTemplateItemConfig?.unselectedImage?.height ?: 0
                        )
                    maxHeightForSelectedAndUnselectedImages =
                        maxOf(
                            maxHeightForSelectedAndUnselectedImages,
                            groupTemplateItemConfig?.selectedImage?.height ?: 0
                        )
                }
                // For each field, the item's own templateItemConfig wins over the meta config
                // found for the template type and item id.
                val groupTemplateWithImageList = group.items.map {
                    val groupTemplateMeta = TemplateConfigHelper.findItemMetaConfig(
                        templateConfigs,
                        templateType,
                        it.templateItemConfig?.templateItemId ?: ""
                    )
                    // Starts loading both images ahead of display. The results are not kept, and
                    // the card receives the image objects directly.
                    ZImageLoader.loadWithScaleType(
                        it.templateItemConfig?.selectedImage?.url
                            ?: groupTemplateMeta?.selectedImage?.url,
                        7,
                        ImageView.ScaleType.FIT_CENTER,
                        null
                    )
                    ZImageLoader.loadWithScaleType(
                        it.templateItemConfig?.unselectedImage?.url
                            ?: groupTemplateMeta?.unselectedImage?.url,
                        7,
                        ImageView.ScaleType.FIT_CENTER,
                        null
                    )
                    // Builds the card from the resolved subtitle and images, the item, the
                    // template colours, the group identity and the shared maximum image height.
                    MenuCustomisationGroupTemplateWithImage1Data(
                        it.templateItemConfig?.subtitle1 ?: groupTemplateMeta?.subtitle1,
                        it.templateItemConfig?.selectedImage ?: groupTemplateMeta?.selectedImage,
                        it.templateItemConfig?.unselectedImage ?: groupTemplateMeta?.unselectedImage,
                        it,
                        TemplateConfigHelper.findGroupTemplate(
                            templateConfigs,
                            "group_template_type_hl_with_image_1"
                        )?.colorConfig?.selected,
                        TemplateConfigHelper.findGroupTemplate(
                            templateConfigs,
                            "group_template_type_hl_with_image_1"
                        )?.colorConfig?.available,
                        TemplateConfigHelper.findGroupTemplate(
                            templateConfigs,
                            "group_template_type_hl_with_image_1"
                        )?.colorConfig?.unavailable,
                        group.id,
                        group.groupTemplateKind,
                        maxHeightForSelectedAndUnselectedImages
                    )
                }.toList()
                // The whole group becomes one horizontal list row with no spacer before it.
                val horizontalRv = HorizontalRvData(
                    groupTemplateWithImageList
                )
                rvItems.add(horizontalRv)
            }
        }
    }

    /**
     * Adds the section header and then rows chosen by min and max. min 1 and max 1 gives one
     * single-choice row. min 0 and max 0 gives one stepper row per item. Anything else, such as
     * min 0 and max 3, gives a choose-many row, plus a collapsible add-ons row when collapseData
     * is present.
     */
    private fun addGroupsDataToRv(group: ZMenuGroup, repo: CustomizationViewModel, rvItems : MutableList<UniversalRvData>) {
        rvItems.add(getMenuCustomisationSectionData(group))

        when {
            group.min == 1 && group.max == 1 -> rvItems.add(ChooseOneCustomisationData(group, repo.currency, repo.currencySuffix, repo.isMenuInitialised()))
            group.min == 0 && group.max == 0 -> group.items.forEach {
                rvItems.add(StepperCustomisationData(it, group, repo.currency, repo.currencySuffix))
            }
            else -> {
                rvItems.add(ChooseManyCustomisationData(group, repo.currency, repo.currencySuffix))
                group.collapseData?.let {
                    rvItems.add(AddOnsCollapsibleData(group.id, group.isExpanded, collapseData = it))
                }
            }
        }
    }

    /**
     * Only in the cart with a Cart customisation type, the title becomes editTitle when the item
     * already has a message for the config's instructionIdentifier. Everywhere else it is title,
     * and a missing text yields an empty string.
     */
    private fun getCakeMessageSectionTitle(item: ZMenuItem, groupTemplateData: MenuCustomisationGroupTemplateMessagePills, isCart: Boolean?, type: CustomizationType) : String{
        return if(isCart == true && type == CustomizationType.Cart){
            val message = item.customisationMessageInfoList?.firstOrNull {
                it.instructionIdentifier == groupTemplateData.instructionIdentifier
            }?.message
            if(message == null) groupTemplateData.title?.text ?: ""
            else groupTemplateData.editTitle?.text ?: ""
        } else groupTemplateData.title?.text ?: ""
    }

    /**
     * The hint depends on min and max. max 1, with min 0 or 1, gives the single-choice string. min
     * 0 with max 3 formats max_n_choices with 3. min 0 with max 0 uses the group subtitle or an
     * empty string and always shows the selection tag. Other cases, such as min 2 with max 4,
     * format min_n_max_n_choices with 2 and 4. In every branch except min 0 and max 0, the
     * selection tag shows only when the subtitle is blank, and isHideSelectionHint suppresses the
     * hint.
     */
    private fun getMenuCustomisationSectionData(group: ZMenuGroup) : MenuCustomisationSectionData{
        return when {
            group.max == 1 -> MenuCustomisationSectionData(
                group.label,
                if (!group.isHideSelectionHint) ResourceUtils.getString(R.string.single_mandatory_choice) else null,
                group.selectionTagData?.takeIf { group.subtitle.isNullOrBlank() },
                group.offerData?.displayOnlyTitle
            )
            group.min == 0 && group.max > 1 -> MenuCustomisationSectionData(
                group.label,
                if (!group.isHideSelectionHint) String.format(ResourceUtils.getString(R.string.max_n_choices), group.max) else null,
                group.selectionTagData?.takeIf { group.subtitle.isNullOrBlank() },
                group.offerData?.displayOnlyTitle
            )
            group.min == 0 && group.max == 0 -> MenuCustomisationSectionData(
                group.label,
                (group.subtitle ?: ""),
                group.selectionTagData,
                group.offerData?.displayOnlyTitle
            )
            else -> MenuCustomisationSectionData(
                group.label,
                if (!group.isHideSelectionHint) String.format(ResourceUtils.getString(R.string.min_n_max_n_choices), group.min, group.max) else null,
                group.selectionTagData?.takeIf { group.subtitle.isNullOrBlank() },
                group.offerData?.displayOnlyTitle
            )
        }
    }

    /**
     * Returns without adding anything when the item id is empty or the item has no groups. It
     * recurses through selected children, and rootItem is passed unchanged so that templates read
     * the top-level item.
     */
    override fun addSectionOptionData(
        rootItem: ZMenuItem,
        item: ZMenuItem,
        customizationType: CustomizationType,
        rvItems : MutableList<UniversalRvData>,
        repo: CustomizationViewModel,
        isCart: Boolean?
    ) {
        if (TextUtils.isEmpty(item.id) || item.groups == null)
            return

        // Dietary tags are filled in for every group, including groups hidden in the cart.
        item.groups?.forEach { group ->
            addDietaryTagToGroupItems(group)
            // In the cart, only groups flagged isShowOnCart produce rows. A null or false isCart
            // shows all groups.
            if(isCart != true || group.isShowOnCart) {
                when(addGroupDataAfterTemplates(group.groupTemplateType)){
                    TemplatePosition.BEFORE -> {
                        addGroupTemplates(rootItem, group, rvItems, isCart, customizationType, repo.getTemplateConfigs())
                        // The standard rows follow only when the pills config explicitly says
                        // isGroupHidden is false. A missing config or a null flag skips them.
                        val groupHidden = repo.getTemplateConfigs()
                            ?.firstOrNull { it.groupTemplateType == group.groupTemplateType }
                            ?.groupTemplateData
                            ?.let { it as? MenuCustomisationGroupTemplateMessagePills }
                            ?.isGroupHidden
                        if(groupHidden == false) addGroupsDataToRv(group, repo, rvItems)
                    }
                    TemplatePosition.NO_TEMPLATE -> {
                        addGroupsDataToRv(group, repo, rvItems)
                    }
                    TemplatePosition.OVER -> {
                        // OVER adds the section header and then the template rows, and never the
                        // group's choice rows.
                        rvItems.add(getMenuCustomisationSectionData(group))
                        addGroupTemplates(rootItem, group, rvItems, isCart, customizationType, repo.getTemplateConfigs())
                    }
                }
            }
            val items = group.items
            // Children are visited only when the current item is selected. This runs whether or
            // not the group's rows were shown.
            if (item.isSelected && items != null) {
                items.forEach { groupItem ->
                    groupItem.customisationTag =
                        getTags(listOf(groupItem.customisationTagSlug)).getOrNull(0)
                    if (groupItem.isSelected) {
                        // Adds a selected child's own groups right after the current group's rows,
                        // depth first.
                        addSectionOptionData(rootItem, groupItem, customizationType, rvItems, repo, isCart)
                    }
                }
            }
        }
    }

    /**
     * Wraps the media in a carousel from CartMessageHelper, with fixed options and the given
     * count.
     */
    override fun getCarouselData(media: ArrayList<Media>, count: Int) : CarouselData {
        return CartMessageHelper.buildMediaCarousel(
            media,
            count,
            null,
            null,
            true,
            null,
            false,
            true,
            false
        )
    }

    /**
     * The header row is built straight from the view model and the customization type.
     */
    override fun getCustomizationHeaderData(repo: CustomizationViewModel, customizationType: CustomizationType) : MenuCustomisationHeaderData {
        return MenuCustomisationHeaderData(repo, customizationType)
    }

    /**
     * Returns null and leaves the carousel host unchanged when the item has no media or an empty
     * list.
     */
    override fun getMenuCustomisationsCarouselData(
        item: ZMenuItem,
        count: Int,
        carouselModel : CarouselHost
    ) : MenuCustomisationsCarouselData? {
        item.media?.takeIf { it.isNotEmpty() }?.let {
            val carouselData = getCarouselData(it, count)
            // The host receives the same carousel data object that the returned row wraps.
            carouselModel.setItem(carouselData)
            return MenuCustomisationsCarouselData(carouselData)
        }
        return null
    }

    /**
     * Returns an empty list when the repo or its menu data provider is missing, or when the lookup
     * yields null.
     */
    override fun getTags(slugs: List<String>): List<FoodTag> {
        return repo?.getMenuDataProvider()?.getFoodTagsBySlugs(slugs) ?: emptyList()
    }

}
