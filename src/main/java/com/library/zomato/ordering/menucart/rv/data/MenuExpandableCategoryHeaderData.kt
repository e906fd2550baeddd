/*
 * Extends the plain category header with state for a collapsible section: an id, an item-count
 * subtitle, an expanded flag that can be changed in place, and a count map.
 * MenuCategoryHeaderData.get calls the get here for each named collapsible category. That get
 * builds the item from the category's id, name and item count.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.lib.data.text.TextData

class MenuExpandableCategoryHeaderData(override val id: String,
                                       title: String,
                                       override val subtitle: TextData,
                                       override var expanded: Boolean,
                                       override val countMap: Map<String, Int>,
                                       val menuId: String,
                                       categoryAdId: String?,
                                       override val subtitle2: TextData? = null,
                                       override val linkSubtitle: TextData? = null,
                                       override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null
) : MenuCategoryHeaderData(title, categoryAdId, sectionHeaderColorConfig), BaseExpandableHeaderData {

    companion object {
        fun get(category: ZMenuCategory,
                menuId: String,
                expanded: Boolean,
                countMap: MutableMap<String, Int>,
                categoryAdId: String?,
                sectionHeaderColorConfig: SectionHeaderColorConfig? = null
        ): MenuExpandableCategoryHeaderData {
            // The subtitle text comes from BaseExpandableHeaderData.getNoOfItemsText applied to
            // category.itemCount. subtitle2 and linkSubtitle stay null. countMap keeps a reference
            // to the caller's mutable map, so later changes to that map are visible here.
            return MenuExpandableCategoryHeaderData(category.id,
                category.name,
                TextData(BaseExpandableHeaderData.getNoOfItemsText(category.itemCount)),
                expanded,
                countMap,
                menuId,
                categoryAdId,
                sectionHeaderColorConfig = sectionHeaderColorConfig
            )
        }
    }
}
