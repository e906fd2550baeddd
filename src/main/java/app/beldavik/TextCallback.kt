/*
 * Listener interface that hands one non-null label string to its implementer.
 */
package app.beldavik

interface TextCallback {
    fun onText(label: String)
}
