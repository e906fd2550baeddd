/*
 * View model for one tile row, holding the optional click listener the adapter passes in.
 */
package app.home.tiles.tileitem

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.home.rv.tiles.tileitem.TileData

class TileItemModel(
    val listener: TileItemListener? = null
) : BaseItemViewModel<TileData?>() {
    interface TileItemListener {
        fun onItemClick(tileData: Any?)
    }
}
