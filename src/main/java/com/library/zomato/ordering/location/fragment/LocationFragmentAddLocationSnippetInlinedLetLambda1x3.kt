/*
 * Wraps an action item and its binder as a no-argument function that, when invoked, passes the
 * item to the binder fragment's onActionItemClicked3.
 */
package com.library.zomato.ordering.location.fragment

import app.location.snippet.LocationSnippetBinder
import com.zomato.ui.lib.data.action.ActionItemData

class LocationFragmentAddLocationSnippetInlinedLetLambda1x3(
    private val data: ActionItemData,
    private val binder: LocationSnippetBinder<*>
) : () -> Unit {
    override fun invoke() {
        binder.fragment.onActionItemClicked3(data)
    }
}
