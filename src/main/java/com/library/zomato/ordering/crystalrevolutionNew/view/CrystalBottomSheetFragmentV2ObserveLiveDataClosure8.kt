/*
 * Shows a short generic error toast each time the observed flag emits.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.widget.Toast
import com.library.zomato.ordering.R

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure8(
    private val fragment: CrystalBottomSheetFragmentV2
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        val context = fragment.activity
        // The toast uses the host activity as its context, but the text comes from the fragment's
        // context.
        Toast.makeText(context, fragment.context?.getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT).show()
    }
}
