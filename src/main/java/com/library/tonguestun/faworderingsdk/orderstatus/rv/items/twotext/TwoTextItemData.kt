/*
 * Row data pairing two required strings with an optional payload; getType always returns 43725,
 * distinct from the other rows shown.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.rv.items.twotext

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

class TwoTextItemData(
    val firstText: String,
    val secondText: String,
    val payLoad: Any? = null
) : RecyclerViewItemTypes {
    override fun getType(): Int = 43725
}
