/*
 * Row model for a pick-many menu group, carrying the currency text and whether it follows the
 * amount.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ChooseManyCustomisationData(
    val zMenuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean
) : UniversalRvData {
    /**
     * Starts as true and, being a var, can be changed after the row is built.
     */
    var reverseLayout = true
}
