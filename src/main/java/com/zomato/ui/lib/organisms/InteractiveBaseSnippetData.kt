/*
 * Snippet data that also exposes a click action, which subclasses must supply and may leave null.
 */
package com.zomato.ui.lib.organisms

import app.ui.callbacks.ClickActionProvider
import com.zomato.ui.lib.data.action.ActionItemData

abstract class InteractiveBaseSnippetData : BaseSnippetData(), ClickActionProvider {
    /* ClickActionProvider */
    abstract override val clickAction: ActionItemData?
}
