/*
 * Single-method interface that passes an Int position to its implementer.
 */
package app.home.controls

interface TabChangeListener {
    fun onTabChanged(position: Int)
}
