package kit.app.ordering.core.home.snippets.rv.renderers

import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.zomato.ui.lib.data.action.ActionItemData

/** The home list's snippet renderers hand every click action of their snippets to [Interaction]. */
interface HomeSnippetRenderer {
    interface Interaction {
        /** The click context is null when the snippet gives none. */
        fun handleClickActionEvent(actionItem: ActionItemData?, clickHandlerData: SnippetClickHandlerData?)
    }
}
