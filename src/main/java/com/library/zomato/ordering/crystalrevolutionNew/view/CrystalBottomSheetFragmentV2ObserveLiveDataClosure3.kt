/*
 * Opens a TipsCartBottomSheet in the fragment's child fragment manager. The received Bundle
 * becomes its arguments, and a TipsCartCallback on the fragment becomes its listener.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.os.Bundle
import app.crystal.ui.TipsCartCallback
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure3(private val fragment: CrystalBottomSheetFragmentV2) : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        fragment.apply {
            TipsCartBottomSheet().apply {
                listener = TipsCartCallback(fragment)
                arguments = it
            }.show(childFragmentManager, TipsCartBottomSheet::class.java.simpleName)
        }
    }
}
