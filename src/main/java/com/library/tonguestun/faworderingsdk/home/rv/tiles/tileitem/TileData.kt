/*
 * Image tile item with an optional payload and optional width and height, reporting fixed item
 * type 43722.
 */
package com.library.tonguestun.faworderingsdk.home.rv.tiles.tileitem

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

class TileData(val imageUrl: String, val payload: Any? = null, val width: Int? = null, val height: Int? = null): RecyclerViewItemTypes {

    override fun getType(): Int {
        return 43722
    }
}
