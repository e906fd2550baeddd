package app.order.kit.base.common.cart.rv

/**
 * What the cart page's list hands its clicks to; the cart view model is one. The list's callbacks
 * come through the snippet interfaces that the view model implements beside this one.
 */
interface CartFragmentRVInteraction
