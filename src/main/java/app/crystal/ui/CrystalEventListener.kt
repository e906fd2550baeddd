package app.crystal.ui

/**
 * Callbacks for Crystal page events.
 */
interface CrystalEventListener {
    /**
     * Trigger a refresh of the crystal page.
     */
    fun refreshPage()
    
    /**
     * Show a toast message.
     * @param message Message to display
     */
    fun showToast(message: String)
}
