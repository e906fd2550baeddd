/*
 * Describes the category switcher control: whether it is open, and a size-16 title taken from the
 * snippet whose OpenCategorySwitcherMenuPage action names the selected category.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import com.library.zomato.ordering.data.ZMenuInfo
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

class CategorySwitcherUIData(
    val isOpen: Boolean,
    val title: ZTextData?
) : Serializable {
    companion object {
        /** The switcher's state: open or not, titled with the selected category's snippet title. */
        fun create(menuInfo: ZMenuInfo, selectedCategoryId: String?, isOpen: Boolean): CategorySwitcherUIData {
            // Only type-19 snippets inside item-list responses are searched. With a null
            // selectedCategoryId, the first snippet whose action is missing, of another type or
            // has no category id matches. If nothing matches, null titleData is passed.
            val selected = menuInfo.categorySwitcherMenuData?.snippets.orEmpty()
                .mapNotNull { it?.snippetData as? SnippetItemListResponse<*> }
                .flatMap { it.itemList.orEmpty() }
                .filterIsInstance<V2ImageTextSnippetDataType19>()
                .firstOrNull { (it.clickAction?.actionData as? OpenCategorySwitcherMenuPage)?.categoryIdSelected == selectedCategoryId }
            return CategorySwitcherUIData(isOpen, ZTextData.create(16, selected?.titleData))
        }
    }
}
