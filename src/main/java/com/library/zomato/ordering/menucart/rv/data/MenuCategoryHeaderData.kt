/*
 * Builds the header item for a menu category. A named category that is not collapsible gets a
 * plain header, and a named collapsible one gets an expandable header. The class is open so
 * MenuExpandableCategoryHeaderData can extend it and reuse the title, ad id and colour config.
 */
package com.library.zomato.ordering.menucart.rv.data

import android.text.TextUtils
import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

open class MenuCategoryHeaderData(val title: String,
                                  val categoryAdId: String? = null,
                                  override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null
) : UniversalRvData, MenuHeaderColorProvider {
    companion object {
        fun get(category: ZMenuCategory,
                menuId: String,
                expanded: Boolean,
                countMap: MutableMap<String, Int>,
                categoryAdId: String?,
                sectionHeaderColorConfig: SectionHeaderColorConfig? = null
        ): MenuCategoryHeaderData? {
            // TextUtils.isEmpty treats null as empty, so a category without a name gets no header.
            // menuId, expanded and countMap are only passed on the collapsible branch.
            return if (!TextUtils.isEmpty(category.name) && !category.isCollapsible) {
                MenuCategoryHeaderData(category.name, categoryAdId, sectionHeaderColorConfig)
            } else if (!TextUtils.isEmpty(category.name) && category.isCollapsible) {
                MenuExpandableCategoryHeaderData.get(category, menuId, expanded, countMap, categoryAdId, sectionHeaderColorConfig)
            } else {
                null
            }
        }
    }
}
