/*
 * The three states a post-order bottom sheet opens in, serializable for bundle transport.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import java.io.Serializable

enum class BottomSheetState : Serializable {
    TYPE_SHOW_SUCCESS,
    TYPE_SHOW_FAILURE,
    TYPE_SHOW_PLACE_ORDER_PROGRESS
}
