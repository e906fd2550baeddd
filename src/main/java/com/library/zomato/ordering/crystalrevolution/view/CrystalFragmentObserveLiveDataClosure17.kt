/*
 * Shows right_button when the Boolean is true and otherwise sets it to GONE, which also frees its
 * layout space. requireView throws if the fragment has no view yet.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZButton
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure17(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(it: Boolean): Unit = with(fragment) {
        requireView().findViewById<ZButton>(R.id.right_button).visibility = if (it) View.VISIBLE else View.GONE
    }
}
