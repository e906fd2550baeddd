/*
 * Builds the recycler-view rows for a nutrition item's customisation sheet.
 * buildCustomisationItems picks a path by pageType: 0 and 2 walk the item's nested property tree
 * into single-select groups, and 1 lists the variants already in the cart with their quantities
 * and totals. The property walk recurses through each option's own properties, and only the
 * children of the selected options are placed after their group. Whether an option is enabled
 * depends on the quantity left from fetchUpdatedQuantity, which reads the cart through
 * NutritionCartManager. The walk also writes the selected flag back onto the NutritionMenuItem
 * objects it visits, so the models reflect the selection it settles on.
 */
package com.zomato.library.nutrition.pages.customisation

import app.common.ordering.nutrition.cart.helpers.ListUtils
import app.nutrition.customisation.CustomisationRepository
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import app.search.autosuggest.mapping.SnippetRvCurator
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import com.library.zomato.ordering.nutrition.models.NutritionMenuItemPropertiesData
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.commons.models.NutritionCartVariantData
import com.zomato.library.nutrition.views.customisationVariantAdded.CustomisationVariantAdditionData
import com.zomato.library.nutrition.views.singleSelectView.SingleSelectMenuData
import com.zomato.library.nutrition.views.singleSelectView.SingleSelectMenuItem
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.stepper.ZStepperData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class NutritionCustomisationCuratorImpl : CustomisationRepository {
    /**
     * Applied to every separator inserted above an option's child rows.
     */
    val sidePadding: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)

    override suspend fun fetchUpdatedQuantity(skuId: Int, menuItem: NutritionMenuItem): Int {
        // Without a variantId the cart can't be checked, so the item counts as unlimited and stays
        // enabled.
        val variantId = menuItem.variantId ?: return Int.MAX_VALUE
        val maxQty = menuItem.maxQuantity ?: Int.MAX_VALUE
        val cartQty = ListUtils.getCartQuantity(
            NutritionCartManager, skuId, variantId
        )

        // For example, maxQuantity 5 with 2 in the cart leaves 3. The result can be zero or
        // negative, and callers only test for greater than 0.
        return maxQty - cartQty
    }

    override suspend fun buildCustomisationItems(sheetData: NutritionCustomisationSheetData): List<UniversalRvData> {
        // Any other pageType yields an empty sheet.
        return when (sheetData.pageType) {
            0, 2 -> {
                curateForNewCustomization(sheetData)
            }
            1 -> {
                curateForListing(sheetData)
            }
            else -> emptyList()
        }
    }

    suspend fun curateForListing(sheetData: NutritionCustomisationSheetData): List<UniversalRvData> {
        val items = mutableListOf<UniversalRvData>()
        items.addAll(curateVariantsAdded(sheetData))
        return items
    }

    suspend fun curateForNewCustomization(sheetData: NutritionCustomisationSheetData): List<UniversalRvData> {
        val items = mutableListOf<UniversalRvData>()
        items.addAll(curatePropertyToUniversalData(sheetData.copyMenuItem.propertiesData, sheetData.skuId, sheetData.pageType))
        return items
    }

    suspend fun curateMenuItemToUniversalData(
        menuItem: NutritionMenuItem,
        skuId: Int,
        pageType: Int
    ): SingleSelectMenuItem? {
        // Options without displayData are dropped, and the caller skips the null.
        val itemDisplayData = menuItem.displayData ?: return null
        // Recursion: the option's own property groups become its child rows, shown only if this
        // option ends up selected.
        val childItems = curatePropertyToUniversalData(menuItem.propertiesData, skuId, pageType)
        if (childItems.isNotEmpty()) {
            // The separator goes first, and only when there are children, so it divides the parent
            // group from them.
            childItems.add(0, SeparatorItemData(R.color.sushi_grey_200).apply { this.sidePadding = this@NutritionCustomisationCuratorImpl.sidePadding })
        }

        val isDisabled = menuItem.enabled == 0
        val hasQuantity = fetchUpdatedQuantity(skuId, menuItem) > 0

        // Page type 2 keeps every item selectable
        val isEnabled = (!isDisabled && hasQuantity) || pageType == 2

        val baseTitleData = ZTextData.create(14, itemDisplayData.title)
        // A disabled option is forced unselected in the model too, so an earlier selection can't
        // survive on an option that can't be chosen.
        val titleData = if (!isEnabled) {
            menuItem.selected = 0
            val iconData = ZIconData.create(
                iconCode = itemDisplayData.title?.prefixIcon?.code,
                colorRes = R.color.sushi_grey_300
            )
            // Falls back to the plain title when the copy returns null.
            ZTextData.copy(baseTitleData.text, baseTitleData, iconStart = iconData) ?: baseTitleData
        } else {
            baseTitleData
        }

        return SingleSelectMenuItem(
            titleData = titleData,
            subTitleData = ZTextData.create(12, itemDisplayData.subtitle, color = R.color.sushi_grey_700),
            subTitle2Data = ZTextData.create(13, itemDisplayData.subtitle2, color = R.color.sushi_grey_800),
            isEnabled = isEnabled,
            isSelected = menuItem.selected == 1 && isEnabled,
            extraData = menuItem,
            curatedItems = childItems,
            layoutConfigData = LayoutConfigData(
                paddingStart = R.dimen.dimen_10,
            )
        )
    }

    suspend fun curatePropertyToUniversalData(
        propertyData: NutritionMenuItemPropertiesData?,
        skuId: Int,
        pageType: Int
    ): MutableList<UniversalRvData> {
        // A missing property block contributes no rows.
        if (propertyData == null) return mutableListOf()

        val finalList = mutableListOf<UniversalRvData>()

        // A section header is added only when the block has displayData. The visible title comes
        // from titleZTextData, not the empty title string.
        propertyData.displayData?.let {
            finalList.add(
                MenuCustomisationSectionData(
                    title = "",
                    subtitle = it.subtitle?.text ?: "",
                    tag = null,
                    titleZTextData = ZTextData.create(35, it.title),
                    spacingConfiguration = SnippetRvCurator.createSpacingConfiguration()
                )
            )
        }

        // Records whether any option arrived already selected, so a default is picked only when
        // none did.
        var isAlreadySelected = false
        val items = mutableListOf<SingleSelectMenuItem>()
        val innerItems = mutableListOf<UniversalRvData>()
        propertyData.items?.forEach { nutritionMenuItem ->
            val curateMenuItem = curateMenuItemToUniversalData(nutritionMenuItem, skuId, pageType)
            if (curateMenuItem != null) {
                items.add(curateMenuItem)
                // Every selected option adds its children in order, so several selected options
                // stack their child rows.
                if (curateMenuItem.isSelected) {
                    isAlreadySelected = true
                    curateMenuItem.curatedItems?.let {
                        innerItems.addAll(it)
                    }
                }
            }
        }

        // Default selection: the first enabled option is selected in the row and in its model. If
        // no option is enabled, nothing is selected and no child rows appear.
        if (!isAlreadySelected) {
            items.firstOrNull { it.isEnabled }?.let {
                it.isSelected = true
                (it.extraData as? NutritionMenuItem)?.selected = 1
                it.curatedItems?.let { children -> innerItems.addAll(children) }
            }
        }

        // When no option survived, the header added above is discarded along with the group.
        if (items.isEmpty()) return mutableListOf()
        finalList.add(
            SingleSelectMenuData(
                singleSelectItems = items
            )
        )

        if (innerItems.isNotEmpty()) {
            // The margin goes on the first option, whichever option is selected.
            items.first().layoutConfigData.marginBottom = R.dimen.sushi_spacing_mini
            // Child rows are appended flat after the group rather than nested inside it.
            finalList.addAll(innerItems)
        }

        return finalList
    }

    suspend fun curateVariantsAdded(sheetData: NutritionCustomisationSheetData): MutableList<UniversalRvData> {
        val items = mutableListOf<UniversalRvData>()
        val skuId = sheetData.skuId
        // Without properties or a cart entry for this skuId, the listing is empty.
        val propertiesData = sheetData.copyMenuItem.propertiesData ?: return items
        // get from Cart Manager - Variants with Skuid
        val variantsMap = ListUtils.getVariantCartMap(NutritionCartManager, skuId) ?: return items
        collectVariantItems(propertiesData, variantsMap).forEach { (variantId, nutritionMenuItem) ->
            val nutritionMenuItemCopy = nutritionMenuItem.deepCopy()
            nutritionMenuItemCopy.skuId = skuId
            nutritionMenuItemCopy.selected = 1
            val cartQty = variantsMap[variantId]?.quantity ?: 0
            // Variants with no cart quantity are skipped. The return only leaves this iteration.
            if (cartQty == 0) return@forEach
            // Totals scale by quantity, for example mrp 120 times 3 gives 360. A missing mrp or
            // cost stays null.
            val totalMrp = nutritionMenuItemCopy.mrp?.times(cartQty)
            val totalCost = nutritionMenuItemCopy.cost?.times(cartQty)
            val costText = ListUtils.formatCostText(
                totalMrp, totalCost, sheetData.metadata, false, R.color.sushi_grey_500
            )
            val listingSheetDisplayData = nutritionMenuItemCopy.displayData?.listingSheetDisplayData
            items.add(
                CustomisationVariantAdditionData(
                    title = ZTextData.create(24, listingSheetDisplayData?.title),
                    subtitle = ZTextData.create(23, listingSheetDisplayData?.subtitle, color = R.color.sushi_grey_800),
                    subtitle2 = ZTextData.create(22, listingSheetDisplayData?.subtitle2, color = R.color.sushi_grey_700),
                    stepperData =
                        ZStepperData(
                            count = cartQty
                        ),
                    costText = costText,
                    extraData = nutritionMenuItemCopy,
                    spacingConfiguration = SnippetRvCurator.createSpacingConfiguration()
                )
            )
        }
        return items
    }

    /**
     * Searches the property tree depth first for options whose variantId is in the cart map.
     * Results follow the tree's order, not the cart's. When a variantId repeats, the later match
     * replaces the earlier value and keeps the earlier position.
     */
    fun collectVariantItems(propertiesData: NutritionMenuItemPropertiesData, map: LinkedHashMap<Int, NutritionCartVariantData>): Map<Int, NutritionMenuItem> {
        val variants = mutableMapOf<Int, NutritionMenuItem>()
        // Looping through properties
        propertiesData.items?.forEach { nutritionMenuItem ->
            val variantId = nutritionMenuItem.variantId
            if (variantId != null && map.containsKey(variantId)) {
                variants[variantId] = nutritionMenuItem
            }
            nutritionMenuItem.propertiesData?.let {
                variants += collectVariantItems(it, map)
            }
        }
        return variants
    }

}
