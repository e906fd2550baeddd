/*
 * Bundles a menu item, its group and currency display settings into one list row for a stepper
 * control.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class StepperCustomisationData(
    val zMenuItem: ZMenuItem,
    val zMenuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean
) : UniversalRvData {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString; starts as
     * true.
     */
    var reverseLayout = true
}
