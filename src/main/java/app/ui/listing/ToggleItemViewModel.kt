/*
 * Adds an abstract expanded flag and holds an optional listener that receives toggles together
 * with the item.
 */
package app.ui.listing

import app.list.item.Typed

abstract class ToggleItemViewModel<ITEM_T : Typed>(
    val listener: ToggleListener?
) : BaseItemViewModel<ITEM_T>() {

    abstract var isExpanded: Boolean

    interface ToggleListener : ItemInteractionListener {
        fun onToggle(expanded: Boolean, item: Typed)
    }
}
