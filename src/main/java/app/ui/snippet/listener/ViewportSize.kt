/*
 * Exposes a viewport's height and width as non-null integers.
 */
package app.ui.snippet.listener

interface ViewportSize {
    val viewportHeight: Int
    val viewportWidth: Int
}
