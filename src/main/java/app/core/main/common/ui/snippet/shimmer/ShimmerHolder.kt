package app.core.main.common.ui.snippet.shimmer

/**
 * An item that can show a shimmer in place of its content, also imported under this name.
 */
typealias ShimmerHolder = app.lornevio.cart.models.ShimmerToggleable
