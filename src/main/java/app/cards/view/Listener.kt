package app.cards.view

/**
 * Told of a failure, with the text to show.
 */
interface Listener {
    fun onError(error: String?)
}
