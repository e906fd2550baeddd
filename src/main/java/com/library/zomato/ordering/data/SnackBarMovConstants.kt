/*
 * Holds snackbar state names and a price token; the backslash keeps ${min_order_amount} literal
 * rather than interpolated.
 */
package com.library.zomato.ordering.data

class SnackBarMovConstants {
    companion object {
        const val STATE_INITIAL = "initial"
        const val STATE_ITEM_ADDED = "item_added"
        const val PRICE_REPLACE = "\${min_order_amount}"
    }
}
