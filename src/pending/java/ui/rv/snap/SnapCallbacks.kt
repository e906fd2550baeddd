package ui.rv.snap

/**
 * Reports the selected page and the adapter being attached.
 */
interface SnapCallbacks {
    fun onPageSelected(index: Int)
    fun attachAdapter(adapter: availabilityResultZero<*, *>)
}
