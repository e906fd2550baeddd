/*
 * Describes an item recommended alongside another item, which it names in
 * menuItemForWhichItIsRecommended. It builds its MenuItemData base from the ZMenuItem itself
 * rather than from menu context supplied by the caller.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.lib.data.TagData

/**
 * The menu name falls back to an empty string when parentMenuName is null, parentMenuId and
 * categoryId are read from the item, and the previous rating is passed as null.
 */
class MenuRecommendedItemData(
    menuItem: ZMenuItem,
    itemTags: List<FoodTag>?,
    customizationTags: List<FoodTag>?,
    currencySymbol: String,
    showAddons: Boolean,
    addonTextResId: Int,
    imageViewHasText: Boolean,
    imageIsAnimated: Boolean,
    hasPerfectImage: Boolean,
    showImage: Boolean,
    fontSize: Int,
    showRepeatOrChoicesTag: Boolean,
    calorieTagFontSize: Int,
    hasImageInItems: Boolean,
    coverImageUrl: String?,
    additionalTags: List<TagData>?,
    val menuItemForWhichItIsRecommended: String?,
    colorConfig: MenuItemColorConfig? = null
) : MenuItemData(
    menuItem,
    itemTags,
    customizationTags,
    currencySymbol,
    showAddons,
    addonTextResId,
    false,
    imageViewHasText,
    imageIsAnimated,
    hasPerfectImage,
    showImage,
    fontSize,
    menuItem.parentMenuName ?: "",
    menuItem.parentMenuId,
    "",
    menuItem.categoryId,
    null,
    showRepeatOrChoicesTag,
    calorieTagFontSize,
    false,
    disablePopupMessage = null,
    tags = additionalTags,
    menuItemColorConfig = colorConfig
) {
    /**
     * Reassigning colorConfig does not change the value handed to the superclass at construction.
     */
    var colorConfig = colorConfig
    var hasImageInItems = hasImageInItems
    var isAnimated = false
    var isTracked: Boolean = false
    var resId = ""
}
