/*
 * Home list item for one image tile with an optional payload, reporting fixed item type 43757.
 */
package com.library.tonguestun.faworderingsdk.home.rv.singletile

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

class SingleTileData(val imageUrl: String, val payload: Any? = null) : RecyclerViewItemTypes {
    override fun getType(): Int {
        return 43757
    }
}
