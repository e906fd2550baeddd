package app.beldavik

/**
 * Receives a single message string, which may be null.
 */
interface TextListener {
    fun onMessage(message: String?)
}
