package com.library.zomato.ordering.crystalrevolution.view

import com.zomato.ui.lib.data.action.ActionItemData
import f.j.b.f.h.a.um
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure22(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<ActionItemData?, Unit> {

    override fun invoke(actionItemData: ActionItemData?): Unit = with(fragment) {
        // Skips the action when the fragment is detached or its activity is finishing or
        // destroyed.
        if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
            actionItemData?.let { data ->
                progressLiveData?.let { um.m3(it, data, null, null, 6, null) }
            }
        }
    }
}
