/*
 * Supplies a new CrystalTourHelper on every invocation, acting as a no-argument factory function.
 */
package com.library.zomato.ordering.crystalrevolution.view

import com.library.zomato.ordering.crystalrevolution.util.CrystalTourHelper

object CrystalBottomSheetFragmentCrystalTourHelperClosure2 : () -> CrystalTourHelper {
    override fun invoke(): CrystalTourHelper {
        return CrystalTourHelper()
    }
}
