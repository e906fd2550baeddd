/*
 * Lets category headers report clicks and query per-category cart item counts.
 */
package app.menucategory

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface CategoryListener {
    fun onCategoryClicked(data: UniversalRvData?, expandable: Boolean)
    fun getCartItemCount(data: UniversalRvData?): Int
}
