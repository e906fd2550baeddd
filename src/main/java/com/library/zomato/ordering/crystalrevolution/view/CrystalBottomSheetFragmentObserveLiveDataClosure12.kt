/*
 * Passes each RemoveItemFromAdapterData event straight to the adapter's addItemWithSeparators. If
 * the fragment has no adapter yet, the event is dropped.
 */
package com.library.zomato.ordering.crystalrevolution.view

import app.ui.rv.data.RemoveItemFromAdapterData

class CrystalBottomSheetFragmentObserveLiveDataClosure12(private val fragment: CrystalBottomSheetFragment) : Function1<RemoveItemFromAdapterData, Unit> {
    override fun invoke(it: RemoveItemFromAdapterData) {
        fragment.adapter?.addItemWithSeparators(it)
    }
}
