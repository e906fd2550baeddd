/*
 * View model for one SingleTileData row, holding the optional tile listener given by
 * SingleTileCreator.
 */
package app.home.rv.singletile

import app.home.tiles.tileitem.TileItemModel.TileItemListener
import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.home.rv.singletile.SingleTileData

class SingleTilePresenter(val listener: TileItemListener? = null) : BaseItemViewModel<SingleTileData>() {
}
