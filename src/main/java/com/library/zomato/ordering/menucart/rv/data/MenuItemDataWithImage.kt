/*
 * Holds one menu item row that shows an image, passing item, tags, currency symbol and display
 * settings up to MenuItemData and keeping only the calorie tag fields on itself. Unlike the
 * carousel variant, it has no position field.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.PreviousRatingData
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.lib.data.TagData

/**
 * Positional arguments must line up with MenuItemData's order through ignoreHasPerfectImage, with
 * 0 fixed in the slot after fromSearch; previousRatingData defaults to null, so callers without a
 * past rating can leave it out.
 */
open class MenuItemDataWithImage(
    menuItem: ZMenuItem,
    itemTags: List<FoodTag>?,
    customizationTags: List<FoodTag>?,
    currencySymbol: String,
    showAddons: Boolean,
    addonTextResId: Int,
    imageViewHasText: Boolean,
    imageIsAnimated: Boolean,
    hideAddedQuantity: Boolean,
    hasPerfectImage: Boolean,
    showImage: Boolean,
    menuIndex: Int,
    menuName: String,
    menuId: String?,
    currentUniqueMenuId: String?,
    categoryId: String?,
    previousRatingData: PreviousRatingData? = null,
    fromSearch: Boolean,
    ignoreHasPerfectImage: Boolean = true,
    showCalorieTag: Boolean = false,
    calorieTagTitle: String = "",
    calorieTagSubtitle: String = "",
    coverImageUrl: String? = null,
    tags: List<TagData>? = null,
    menuItemColorConfig: MenuItemColorConfig? = null,
    showDiscountPercent: Boolean = true,
    isTrackedRecommendedAsync: Boolean = false,
    mouCouponId: List<String>? = null,
    disablePopupMessage: String? = null,
    showSeparator: Boolean = true,
    addBorderDecoration: Boolean = false,
    secondarytagSlugs: List<String>? = null,
): MenuItemData(
    menuItem,
    itemTags,
    customizationTags,
    currencySymbol,
    showAddons,
    addonTextResId,
    imageViewHasText,
    imageIsAnimated,
    hideAddedQuantity,
    hasPerfectImage,
    showImage,
    menuIndex,
    menuName,
    menuId,
    currentUniqueMenuId,
    categoryId,
    previousRatingData,
    fromSearch,
    0,
    ignoreHasPerfectImage,
    disablePopupMessage = disablePopupMessage,
    tags = tags,
    menuItemColorConfig = menuItemColorConfig,
    showSeparator = showSeparator,
    addBorderDecoration = addBorderDecoration,
    secondarytagSlugs = secondarytagSlugs
) {
    // Calorie tag settings are copied from the constructor into mutable fields, so a binder can
    // turn the tag on or change its title and subtitle after creation; by default the tag is off
    // and both strings are empty.
    var showCalorieTag = showCalorieTag
    var calorieTagTitle = calorieTagTitle
    var calorieTagSubtitle = calorieTagSubtitle
}
