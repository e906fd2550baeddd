package com.library.zomato.ordering.searchv14

import app.extensions.ListUtils
import app.ui.rv.items.ActionHolder

class AutoSuggestionV14FragmentSetupRecyclerViewInlinedApplyLambda2(val f: AutoSuggestionV14Fragment) : (Int) -> Boolean {
    /**
     * True only when the item at this position is an ActionHolder; out-of-range positions give
     * false.
     */
    override fun invoke(it: Int): Boolean {
        return ListUtils.getItemAtIndex(f.autoSuggestAdapter.items,
            it
        ) is ActionHolder
    }
}
