/*
 * Reports whether the adapter item at a position is an ActionHolder; out-of-range positions return
 * false.
 */
package com.library.zomato.ordering.searchv14

import app.ui.recycler.decor.ActionHolder

class AutoSuggestionV14FragmentSetupRecyclerViewInlinedApplyLambda2(val f: AutoSuggestionV14Fragment) : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {
        return f.autoSuggestAdapter.getItems().getOrNull(it) is ActionHolder
    }
}
