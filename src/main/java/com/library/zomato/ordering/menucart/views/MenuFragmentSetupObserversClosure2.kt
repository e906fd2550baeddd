/*
 * Any emitted value triggers a refresh of the menu view model, if set.
 */
package com.library.zomato.ordering.menucart.views

class MenuFragmentSetupObserversClosure2(private val fragment: MenuFragment) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.menuViewModel?.refresh()
    }
}
