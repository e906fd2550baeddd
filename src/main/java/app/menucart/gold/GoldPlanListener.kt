package app.menucart.gold

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

interface GoldPlanListener {
    /**
     * Receives a message for the user to see when a gold plan action fails.
     */
    fun showError(errorMessage: String)
    /**
     * Gets the plan result together with the integer passed as purchase_and_consume.
     */
    fun onGoldPlanUpdated(purchase_and_consume: Int, goldPlanResult: GoldPlanResult)

    /** The page's title, for a host that shows one; a host without a title of its own keeps none. */
    fun updateTitle(title: String) {}
}
