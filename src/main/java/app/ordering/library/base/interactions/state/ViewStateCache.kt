package app.ordering.library.base.interactions.state

/**
 * View states that the cart's interactions keep across rebinds, keyed by item; the cart empties
 * it when its view goes away.
 */
object ViewStateCache {

    private val states = HashMap<String, Any?>()

    fun clear() {
        states.clear()
    }
}
