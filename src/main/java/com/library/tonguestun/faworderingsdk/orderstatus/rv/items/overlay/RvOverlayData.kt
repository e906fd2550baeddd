/*
 * Overlay data that also serves as a recycler row; its init block sets sizeType to 4 on every
 * instance.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.rv.items.overlay

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.android.overlay.NitroOverlayData

class RvOverlayData : NitroOverlayData(), RecyclerViewItemTypes {
    init {
        sizeType = 4
    }

    override fun getType(): Int = 43755

}
