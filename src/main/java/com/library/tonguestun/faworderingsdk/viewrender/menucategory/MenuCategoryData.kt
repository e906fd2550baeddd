/*
 * Collapsible list item for a menu category, holding title, subtitle, icon and margin data, and
 * reporting a fixed view type.
 */
package com.library.tonguestun.faworderingsdk.viewrender.menucategory

import app.collapse.Collapsible
import app.snippet.twotext.MarginData
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuCategoryData(
    val title: String?=null,
    val subtitle : String?=null,
    val textViewType: Int? = null,
    val icon : IconData?=null,
    val marginData: MarginData? = null,
    override var isCollapsed: Boolean = true
): Collapsible,UniversalRvData,RecyclerViewItemTypes {
    /**
     * Always returns the constant 43951, unlike the 43950 returned by SelectedCafeSnippetData.
     */
    override fun getType(): Int {
        return 43951
    }
}
