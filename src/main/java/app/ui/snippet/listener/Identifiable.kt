/*
 * Gives an item a read-only id that may be null.
 */
package app.ui.snippet.listener

interface Identifiable {
    val id: String?
}
