/*
 * Passes each pair's string and flag, in that order, to serverFab.showState.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.Pair

class MenuFragmentSetupObserversInlinedApplyLambda48(private val fragment: MenuFragment) :
    Function1<Pair<String, Boolean>, Unit> {
    override fun invoke(it: Pair<String, Boolean>) {
        fragment.serverFab.showState(it.first, it.second)
    }
}
