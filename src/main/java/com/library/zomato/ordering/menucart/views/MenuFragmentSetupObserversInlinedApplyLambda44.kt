/*
 * Rebuilds the menu tabs by passing each emitted tabs layout model straight to the fragment's
 * setupTabs.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData

class MenuFragmentSetupObserversInlinedApplyLambda44(private val fragment: MenuFragment) :
    Function1<MenuTabsLayoutUiData, Unit> {
    override fun invoke(it: MenuTabsLayoutUiData) {
        fragment.setupTabs(it)
    }
}
