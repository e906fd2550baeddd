/*
 * Row model for a pick-one menu group, with currency placement and a flag enabling delta-price
 * customisation.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ChooseOneCustomisationData(
    val zMenuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean,
    val enableDeltaPriceCustomisation : Boolean,
) : UniversalRvData {
    /**
     * Starts as true and, being a var, can be changed after the row is built.
     */
    var reverseLayout = true
}
