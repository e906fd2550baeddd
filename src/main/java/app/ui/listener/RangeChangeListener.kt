/*
 * Callback that receives the start and end of a visible range when it changes.
 */
package app.ui.listener

interface RangeChangeListener {
    fun onRangeChanged(visibleRangeStart: Int, visibleRangeEnd: Int)
}
