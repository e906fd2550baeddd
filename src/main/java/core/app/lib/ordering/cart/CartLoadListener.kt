package core.app.lib.ordering.cart

/**
 * Told when a calculated cart has been applied to the cart data.
 */
interface CartLoadListener {
    fun onCartLoaded()
}
