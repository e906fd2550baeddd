/*
 * Contract for building recycler view rows for a menu. It gives rows for one item from its
 * position in the item list, carousel renderers bound to a MenuCartCallback, and header rows from
 * items with an optional header text.
 */
package app.menu.curation

import androidx.recyclerview.widget.RecyclerView
import app.menucart.models.MenuCartData
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.TextAndColorObject

interface MenuRvDataFactory {
    fun getItemRvData(menuCartData: MenuCartData, item: ZMenuItem, position: Int, items: List<ZMenuItem?>): List<UniversalRvData>
    fun getCarouselRvData(listener: MenuCartCallback): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    fun getHeaderRvData(menuCartData: MenuCartData, items: List<ZMenuItem>, header: TextAndColorObject?): List<UniversalRvData>
}
