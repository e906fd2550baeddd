/*
 * Holds one menu item row for a carousel list. It forwards item, tag, pricing and display settings
 * to MenuItemData and keeps the calorie tag and a position on itself as mutable fields that
 * callers may reassign after construction.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.PreviousRatingData
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.lib.data.TagData

/**
 * Arguments are forwarded by position up to ignoreHasPerfectImage, so their order must match
 * MenuItemData's parameters; the literal 0 fills the slot after fromSearch, and the remaining
 * forwarded values go by name.
 */
open class MenuItemDataWithCarousel(
    menuItem: ZMenuItem,
    itemTags: List<FoodTag>?,
    customizationTags: List<FoodTag>?,
    currency: String,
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
    previousRating: PreviousRatingData? = null,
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
    mouCouponIds: List<String>? = null,
    disablePopupMessage: String? = null,
    showSeparator: Boolean = true,
    addBorderDecoration: Boolean = false,
    secondarytagSlugs: List<String>? = null,
) : MenuItemData(
    menuItem,
    itemTags,
    customizationTags,
    currency,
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
    previousRating,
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
    // Starts at 0 on every new instance and nothing in this class changes it.
    var currentPosition = 0
    // The calorie tag values live only here, not in MenuItemData, and default to hidden with an
    // empty title and subtitle.
    var showCalorieTag = showCalorieTag
    var calorieTagTitle = calorieTagTitle
    var calorieTagSubtitle = calorieTagSubtitle
}
