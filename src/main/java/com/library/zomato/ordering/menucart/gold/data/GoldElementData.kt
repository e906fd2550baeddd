package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.lib.data.text.ZTextData

/**
 * Unless a caller says otherwise, the fab, action and snackbar all show.
 */
data class GoldElementData(
    val stateData: OrderGoldStateData?,
    val messageData: ZTextData? = null,
    val showFab: Boolean = true,
    val showAction: Boolean = true,
    val showSnackBar: Boolean = true,
    /** Set when the salt discount is shown with the item view hidden. */
    val isSaltDiscountWithItemViewHidden: Boolean = false
)
