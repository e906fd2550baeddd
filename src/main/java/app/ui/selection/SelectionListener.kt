/*
 * Callback for a change in selected state, passed the new value.
 */
package app.ui.selection

interface SelectionListener {

    fun onSelectionChanged(selected: Boolean )
}
