/*
 * Passes each received phone number string to ListUtils.dialNumber, together with the fragment's
 * current activity.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import app.common.helpers.ListUtils

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure11(private val fragment: CrystalBottomSheetFragmentV2) : Function1<String, Unit> {
    override fun invoke(it: String) {
        ListUtils.dialNumber(fragment.activity, it)
    }

}
