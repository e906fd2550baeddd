package app.grid

/**
 * A list item that names the spacing (pixels) to leave around it.
 */
interface ItemSpacingProvider {
    val spacing: Int
}
