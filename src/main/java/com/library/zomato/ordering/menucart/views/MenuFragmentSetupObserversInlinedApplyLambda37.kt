/*
 * Forwards each emitted action item, unchanged, to the fragment's handleActionItem method.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.action.ActionItemData

class MenuFragmentSetupObserversInlinedApplyLambda37(private val fragment: MenuFragment) :
    Function1<ActionItemData, Unit> {
    override fun invoke(actionItemData: ActionItemData) {
        fragment.handleActionItem(actionItemData)
    }
}
