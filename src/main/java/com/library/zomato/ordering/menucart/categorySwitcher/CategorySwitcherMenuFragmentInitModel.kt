/*
 * Serializable start arguments: a menu tab and its selected category.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import java.io.Serializable

data class CategorySwitcherMenuFragmentInitModel(
    val menuTabId: String,
    var selectedCategoryId: String
) : Serializable
