/*
 * Builds the category switcher page's serializable header from menu info: a title and two
 * subtitles, each wrapped as ZTextData with its own text size.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import com.library.zomato.ordering.data.ZMenuInfo
import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

class CategorySwitcherMenuHeaderUIData(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val subtitle2: ZTextData?,
) : Serializable {
    companion object {
        /** The switcher page's header as the menu sends it (title 24, subtitles 13). */
        fun create(menuInfo: ZMenuInfo): CategorySwitcherMenuHeaderUIData {
            // If categorySwitcherMenuData is missing, header is null, so all three texts are
            // created from null values.
            val header = menuInfo.categorySwitcherMenuData?.header
            return CategorySwitcherMenuHeaderUIData(
                ZTextData.create(24, header?.title),
                ZTextData.create(13, header?.subtitle),
                ZTextData.create(13, header?.subtitle2)
            )
        }
    }
}
