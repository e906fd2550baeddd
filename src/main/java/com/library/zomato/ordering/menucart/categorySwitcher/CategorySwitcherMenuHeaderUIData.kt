package com.library.zomato.ordering.menucart.categorySwitcher

import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle; every text field is optional and may be null.
 */
class CategorySwitcherMenuHeaderUIData(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val subtitle2: ZTextData?,
) : Serializable {
    companion object
}
