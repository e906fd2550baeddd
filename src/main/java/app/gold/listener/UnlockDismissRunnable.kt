package app.gold.listener

/**
 * Tells the popup's listener that the popup has been dismissed.
 */
internal class UnlockDismissRunnable(
    private val popup: UnlockPopupHolder,
) : Runnable {

    override fun run() {
        popup.listener?.onDismissed()
    }
}
