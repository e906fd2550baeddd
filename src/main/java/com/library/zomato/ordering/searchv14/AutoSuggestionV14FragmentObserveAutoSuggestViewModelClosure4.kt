/*
 * Adds each emitted RemoveItemFromAdapterData item back into the fragment's adapter, together with
 * separators.
 */
package com.library.zomato.ordering.searchv14

import app.ui.rv.data.RemoveItemFromAdapterData

class AutoSuggestionV14FragmentObserveAutoSuggestViewModelClosure4(val f: AutoSuggestionV14Fragment) : Function1<RemoveItemFromAdapterData, Unit> {
    override fun invoke(it: RemoveItemFromAdapterData) {
        f.autoSuggestAdapter.addItemWithSeparators(it)
    }
}
