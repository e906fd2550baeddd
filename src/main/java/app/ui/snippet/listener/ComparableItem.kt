package app.ui.snippet.listener

/**
 * <code>ComparableItem</code> is an identifiable item that also provides a hash used for comparison.
 */
interface ComparableItem : Identifiable {
    /**
     * Optional hash compared alongside the inherited id to tell whether an item changed.
     */
    val comparisonHash: String?
}
