/*
 * Hides the soft keyboard for the fragment's activity each time the Boolean is emitted. The
 * emitted value is ignored, so true and false have the same effect.
 */
package com.library.zomato.ordering.crystalrevolution.view

import com.zomato.ui.android.utils.ViewUtils

class CrystalBottomSheetFragmentObserveLiveDataClosure17(private val fragment: CrystalBottomSheetFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        ViewUtils.hideKeyboard(fragment.activity)
    }
}
