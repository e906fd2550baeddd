/*
 * Holds one immutable integer count; as a plain class, its equality is by reference.
 */
package app.ui.snippet.count

class ItemCount(val count: Int) {
}
