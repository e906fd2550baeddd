package edition.reward

import uikit.snippets.items.SnippetItemData
import uikit.snippets.items.listeners.ItemClickListener

class EmptyItemClickListener : ItemClickListener {
    /**
     * Deliberately ignores clicks where the snippet needs a listener but no action.
     */
    override fun onItemClicked(item: SnippetItemData) = Unit
}
