/*
 * Marks a thank-you row in the order-status list; it carries no data, only a fixed view type.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.rv.items.thankyou

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

class ThankYouRvData : RecyclerViewItemTypes {
    override fun getType(): Int = 43770
}
