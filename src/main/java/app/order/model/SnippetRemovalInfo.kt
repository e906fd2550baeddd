/*
 * Describes a removal range as a starting position, startItem, and a count of entries.
 */
package app.order.model

data class SnippetRemovalInfo(
    val startItem: Int,
    val count: Int
)
