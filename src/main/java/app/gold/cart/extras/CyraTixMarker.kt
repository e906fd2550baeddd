package app.gold.cart.extras

/**
 * It has no members.
 */
internal class CyraTixMarker
