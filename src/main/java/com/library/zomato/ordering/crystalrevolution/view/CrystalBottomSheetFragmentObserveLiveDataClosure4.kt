/*
 * Opens a TipsCartBottomSheet. It passes the emitted Bundle as the sheet's arguments and attaches
 * a TipsCartListener bound to this fragment.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.os.Bundle
import app.crystal.listeners.TipsCartListener
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet

class CrystalBottomSheetFragmentObserveLiveDataClosure4(private val fragment: CrystalBottomSheetFragment) : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        fragment.apply {
            val instructionsBottomSheetFragment = TipsCartBottomSheet().apply {
                arguments = it
                listener = TipsCartListener(this@CrystalBottomSheetFragmentObserveLiveDataClosure4.fragment)
            }
            instructionsBottomSheetFragment.arguments = it
            // Showing the sheet through childFragmentManager ties its lifecycle to this fragment
            // instead of the activity, and the tag TipsCartBottomSheet lets it be looked up later.
            instructionsBottomSheetFragment.show(
                    childFragmentManager, "TipsCartBottomSheet"
            )
        }
    }
}
