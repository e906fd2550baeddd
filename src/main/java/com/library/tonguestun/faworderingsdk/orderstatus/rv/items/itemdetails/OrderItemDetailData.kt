/*
 * Recycler list row for one ordered item. Name, unit price, quantity and line total arrive as
 * preformatted strings, while cancelled text, icon, padding and background are optional and
 * default to null.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.rv.items.itemdetails

import android.graphics.drawable.Drawable

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

import app.snippet.twotext.PaddingData

class OrderItemDetailData(
        val itemName: String,
        val price: String,
        val quantity: String,
        val totalPrice: String,
        val cancelledItemText: String? = null,
        val categoryIconUrl: String? = null,
        val viewPadding: PaddingData? = null,
        val background: Drawable? = null
) : RecyclerViewItemTypes {
    override fun getType() = 43739
}
