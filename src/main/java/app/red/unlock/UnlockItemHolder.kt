/*
 * Binds a list item by casting it to RatingSnippetRvData; other types throw on the cast.
 */
package app.red.unlock

import ui.rv.snap.ItemBinder
import app.alvotia.items.RatingSnippetRvData

class UnlockItemHolder : ItemBinder<Any> {
    @get:JvmName("getItem")
    internal var item: RatingSnippetRvData? = null

    override fun setItem(item: Any) {
        this.item = item as RatingSnippetRvData
    }
}
