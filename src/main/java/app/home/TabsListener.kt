package app.home

/**
 * Single-method callback; the result arrives as a plain String.
 */
interface TabsListener {
    fun onResult(result: String)
}
