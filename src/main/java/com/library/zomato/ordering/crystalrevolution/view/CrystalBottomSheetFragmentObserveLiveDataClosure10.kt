/*
 * Shows a short generic "something went wrong" toast on the fragment's activity each time it is
 * invoked, whatever Boolean value it receives.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.widget.Toast
import com.library.zomato.ordering.R

class CrystalBottomSheetFragmentObserveLiveDataClosure10(@JvmField val fragment: CrystalBottomSheetFragment) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            Toast.makeText(
                fragment.activity,
                fragment.context?.getString(R.string.something_went_wrong_generic),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
