/*
 * Lets an item be switched between highlighted and normal display.
 */
package app.tabs.model

interface Highlightable {
    fun setHighlighted(highlighted: Boolean)
}
