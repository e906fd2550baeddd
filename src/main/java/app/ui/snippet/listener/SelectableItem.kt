/*
 * Holds a selected flag; because it is nullable, it can be true, false or null.
 */
package app.ui.snippet.listener

interface SelectableItem {
    var isSelected: Boolean?
}
