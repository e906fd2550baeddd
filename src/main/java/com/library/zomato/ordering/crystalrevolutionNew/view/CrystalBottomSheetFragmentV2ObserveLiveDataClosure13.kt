/*
 * Asks ListUtils to request the call permission from the fragment's activity whenever it is
 * invoked, whatever Boolean value arrives.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import app.common.helpers.ListUtils

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure13(private val fragment: CrystalBottomSheetFragmentV2) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        ListUtils.requestCallPermission(fragment.activity)
    }

}
