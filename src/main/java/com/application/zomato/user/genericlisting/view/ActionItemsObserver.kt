package com.application.zomato.user.genericlisting.view

import androidx.lifecycle.Observer
import com.zomato.ui.lib.data.action.ActionItemData

/** An action that came back from the listing's server call runs as a tap would. */
class ActionItemsObserver(private val fragment: ValdaLorFragment) : Observer<ActionItemData> {
    override fun onChanged(value: ActionItemData?) {
        fragment.interactionProvider?.performClickAction(value)
    }
}
