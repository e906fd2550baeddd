/*
 * Holds one MagicCellData item for a list cell, along with a listener for its clicks. setItem
 * stores the item and then calls notifyChange.
 */
package app.nitro.magiccell

import com.application.zomato.views.customViews.nitro.MagicCellData
import com.zomato.restaurantkit.newRestaurant.data.MagicCell
import ui.rv.snap.BaseViewModel

class MagicCellVm(val listener: MagicCellListener) : BaseViewModel<Any?>() {
    var magicCellData: MagicCellData? = null

    override fun setItem(item: Any?) {
        // The item must be MagicCellData or null, or the cast throws.
        magicCellData = item as MagicCellData?
        notifyChange()
    }

    interface MagicCellListener {
        fun onMagicCellClick(magicCell: MagicCell?)
    }
}
