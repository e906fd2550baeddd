/*
 * Keeps the status and navigation bar backgrounds out of the given window transition.
 */
package com.library.zomato.ordering.searchv14

import android.transition.Transition

object AutoSuggestionV14FragmentSetUpAnimationClosure : Function1<Transition, Unit> {
    override fun invoke(t: Transition) {
        t.excludeTarget(android.R.id.statusBarBackground, true)
        t.excludeTarget(android.R.id.navigationBarBackground, true)
    }
}
