/*
 * A deferred step that, when invoked, sends a held post-login action to handleClickActionEvent on
 * the captured closure's provider, passing null as the second argument.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.ui.lib.data.action.ActionItemData

class SnippetInteractionProviderHandleClickActionEventPostLoginLambda1x1(
    private val clickActionEvent: SnippetInteractionProviderHandleClickActionEventClosure,
    private val postLoginActionData: ActionItemData?
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when no post-login action is given.
        if (postLoginActionData != null) {
            clickActionEvent.provider.handleClickActionEvent(postLoginActionData, null)
        }
    }
}
