/*
 * Supplies a shimmer placeholder list item whose default overlay is set to overlay and size type 3
 * with the shimmer_item layout.
 */
package com.zomato.ui.android.shimmer

import com.zomato.ui.android.R
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ShimmerCardData @JvmOverloads constructor(
    val data: NitroOverlayData = NitroOverlayData().also {
        it.setOverlayType(3)
        it.setSizeType(3)
        it.setShimmerLayoutID(R.layout.shimmer_item)
    }
) : UniversalRvData
