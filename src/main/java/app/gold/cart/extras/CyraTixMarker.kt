/*
 * Declares an empty class that holds no state and has no methods.
 */
package app.gold.cart.extras

class CyraTixMarker
