package com.zomato.library.nutrition.pages.customisation

import com.library.zomato.ordering.nutrition.models.NutritionMenuItem

/**
 * The item that the sheet's choices resolve to: the item itself when it has no property items,
 * else what its selected property item resolves to; null while a level has nothing selected.
 */
fun NutritionMenuItem.getOrNull(): NutritionMenuItem? {
    val children = propertiesData?.items
    if (children.isNullOrEmpty()) return this
    return children.firstOrNull { it.selected == 1 }?.getOrNull()
}
