/*
 * Carries an item id and its instruction text as a recycler list item that reports one fixed view
 * type.
 */
package com.library.tonguestun.faworderingsdk.cart.rv.items.specialinstruction

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

class SpecialInstructionData(
    val itemId: String?,
    val instruction: String?,
) : RecyclerViewItemTypes
{
    override fun getType() = 43949
}
