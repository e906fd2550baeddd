package app.ui.animation

/**
 * Accepts a data object of type [T].
 */
interface DataReceiver<in T> {
    /**
     * Sets the data object.
     * @param data The data to be set.
     */
    fun setData(data: T)
}
