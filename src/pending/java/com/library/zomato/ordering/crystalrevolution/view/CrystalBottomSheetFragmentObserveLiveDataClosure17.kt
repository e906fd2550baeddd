package com.library.zomato.ordering.crystalrevolution.view

import f.j.b.f.h.a.um

class CrystalBottomSheetFragmentObserveLiveDataClosure17(private val fragment: CrystalBottomSheetFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // The Boolean value is ignored; every emission makes the same call.
        um.i3(fragment.activity)
    }
}
