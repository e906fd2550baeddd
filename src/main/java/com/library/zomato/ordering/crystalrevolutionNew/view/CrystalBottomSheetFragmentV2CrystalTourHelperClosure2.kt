/*
 * Creates a new CrystalTourHelper on every invocation, with no state shared between calls.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystalrevolution.util.CrystalTourHelper

object CrystalBottomSheetFragmentV2CrystalTourHelperClosure2 : Function0<CrystalTourHelper> {

    override fun invoke(): CrystalTourHelper {
        return CrystalTourHelper()
    }
}
