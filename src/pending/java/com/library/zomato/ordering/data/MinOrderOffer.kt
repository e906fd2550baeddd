package com.library.zomato.ordering.data

import com.zomato.ui.lib.data.TagData

/**
 * An offer that applies only once the cart subtotal reaches minOrder; null means no minimum.
 * The offer classes get snackbarStates and offerTag from BaseOfferData.
 */
interface MinOrderOffer {
    val minOrder: Int?

    val snackbarStates: SnackbarStates?

    val offerTag: TagData?
}
