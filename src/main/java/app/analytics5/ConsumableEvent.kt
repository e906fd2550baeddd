/*
 * Wraps a value that getContentIfNotHandled hands out once; later calls return null.
 */
package app.analytics5

open class ConsumableEvent<out T>(val content: T) {
    var consumed = false

    fun getContentIfNotHandled(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }
}
