/*
 * Any emitted value clears the menu view model's search, if one is set.
 */
package com.library.zomato.ordering.menucart.views

class MenuFragmentSetupObserversClosure3(private val fragment: MenuFragment) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.menuViewModel?.clearSearch()
    }
}
