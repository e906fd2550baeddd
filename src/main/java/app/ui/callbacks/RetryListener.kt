package app.ui.callbacks

/**
 * A card listener that is told when the user taps retry on a card's error overlay.
 */
interface RetryListener : BaseListener {
    fun onRetryClicked()
}
