/*
 * Row data naming a building, its address and a token number; getType always returns 43724, and
 * the payload and cafe-image flag are optional.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.rv.items.tokenitem

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

class OrderTokenItemData(
    val buildingName: String,
    val buildingAddress: String,
    val tokenNumber: String,
    val payload: Any? = null,
    val shouldShowCafeImage: Boolean = false
) : RecyclerViewItemTypes {

    override fun getType(): Int = 43724
}
