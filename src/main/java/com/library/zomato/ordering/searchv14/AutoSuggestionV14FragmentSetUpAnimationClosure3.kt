/*
 * Resumes the host activity's postponed enter transition, if attached.
 */
package com.library.zomato.ordering.searchv14

class AutoSuggestionV14FragmentSetUpAnimationClosure3(val f: AutoSuggestionV14Fragment) : Function0<Unit> {
    override fun invoke() {
        f.activity?.supportStartPostponedEnterTransition()
    }
}
