/*
 * Gives an item an id that callers may reassign or clear to null.
 */
package app.ui.snippet.listener

interface MutableIdentifiable {
    var id: String?
}
