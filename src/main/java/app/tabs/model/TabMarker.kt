package app.tabs.model

/**
 * A tab bar whose tabs can be marked: the home's badge flags highlight a tab by its position.
 */
interface TabMarker {
    fun setTabHighlighted(tabIndex: Int, highlighted: Boolean)
}
