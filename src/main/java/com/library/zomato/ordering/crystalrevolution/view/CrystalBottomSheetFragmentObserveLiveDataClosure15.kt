/*
 * Passes each emitted string to um.g3 along with the fragment's activity, which is null when the
 * fragment is detached.
 */
package com.library.zomato.ordering.crystalrevolution.view

import f.j.b.f.h.a.um

class CrystalBottomSheetFragmentObserveLiveDataClosure15(private val fragment: CrystalBottomSheetFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        um.g3(fragment.activity, it)
    }
}
