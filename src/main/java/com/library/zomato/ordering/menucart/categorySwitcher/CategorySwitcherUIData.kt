package com.library.zomato.ordering.menucart.categorySwitcher

import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

/**
 * Serializable so it can be passed in a Bundle; the title may be null.
 */
class CategorySwitcherUIData(
    val isOpen: Boolean,
    val title: ZTextData?
) : Serializable {
    companion object
}
