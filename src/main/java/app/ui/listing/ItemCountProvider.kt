/*
 * Declares a single source for an item count.
 */
package app.ui.listing

interface ItemCountProvider {
    fun getCount(): Int
}
