package com.library.zomato.ordering.crystalrevolution.helpers

/**
 * A screen part that the host asks first on a back press; true means the press was used up.
 */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
