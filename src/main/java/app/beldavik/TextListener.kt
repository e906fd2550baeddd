package app.beldavik

/**
 * Receives a single message string; nothing in these files calls or implements it.
 */
interface TextListener {
    fun onMessage(message: String)
}
