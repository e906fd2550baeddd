/*
 * Wraps button data with a top margin and a visibility whose default 0 equals View.VISIBLE.
 */
package app.ui.zbutton

import app.list.item.Typed
import com.zomato.ui.lib.data.zbutton.ZButtonItemData

data class ZButtonViewData(
    val buttonData: ZButtonItemData,
    val topMargin: Int = 0,
    var visibility: Int = 0
) : Typed {
    override fun getType(): Int = 1049
}
