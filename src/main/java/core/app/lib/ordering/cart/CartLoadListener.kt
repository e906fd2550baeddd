package core.app.lib.ordering.cart

/**
 * Told when a calculated cart has been applied to the cart data: the calculate step's listener,
 * [app.cart.Listener].
 */
typealias CartLoadListener = app.cart.Listener
