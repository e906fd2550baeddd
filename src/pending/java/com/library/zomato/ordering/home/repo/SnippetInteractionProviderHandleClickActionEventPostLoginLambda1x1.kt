package com.library.zomato.ordering.home.repo

import com.zomato.ui.lib.data.action.ActionItemData
import f.j.b.f.h.a.um

/**
 * Holds the action for after login.
 */
class SnippetInteractionProviderHandleClickActionEventPostLoginLambda1x1(
    private val clickActionEvent: ClickActionEventLambda,
    private val postLoginActionData: ActionItemData?
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when no post-login action is given, so um.Y1 never receives null data.
        if (postLoginActionData != null) {
            // Static helper called in its default-argument form (mask 2)
            um.Y1(clickActionEvent.provider, postLoginActionData, null, 2, null)
        }
    }
}
