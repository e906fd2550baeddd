/*
 * Hides the menu view model's progress, or does nothing if no view model is set.
 */
package com.library.zomato.ordering.menucart.views

class MenuFragmentToggleBookmarkPostLoginLambda1(private val fragment: MenuFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.menuViewModel?.hideProgress()
    }
}
