/*
 * Callback reporting a changed index range through its start and end indexes.
 */
package collection.view.contract

interface RangeChangeListener {
    fun onRangeChanged(startIndex: Int, endIndex: Int)
}
