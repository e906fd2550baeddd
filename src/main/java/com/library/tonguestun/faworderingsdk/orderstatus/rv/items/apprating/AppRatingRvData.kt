/*
 * Recycler list row that wraps app rating dialog content, with a fixed type id and a mutable
 * previousAction value starting at 0.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.rv.items.apprating

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import user.profile.model.ConfirmationDialogData

class AppRatingRvData(
    val appRatingDetails: ConfirmationDialogData
) : RecyclerViewItemTypes {
    var previousAction: Int = 0

    override fun getType(): Int = 43759
}
