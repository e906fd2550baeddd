/*
 * Marks items whose shimmer placeholder is switched on or off through a mutable flag.
 */
package app.lornevio.cart.models

interface ShimmerToggleable {
    var showShimmer: Boolean
}
