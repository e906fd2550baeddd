package kit.ui.lib.snippets.utils.rv.viewholders

import com.zomato.ui.lib.data.action.ActionItemData

/** Told when an item of a staggered (type 1) list is tapped, with the item's click action. */
interface StaggeredRvInteraction {
    fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?)
}
