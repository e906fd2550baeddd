package app.consumer.main.gold.screens.plans.items.holders

/**
 * Taps on a gold section row of the plan page (gold restaurants, gold bars): the row's deeplink
 * and the tracking identifier that names the row.
 */
interface PlanRowListener {
    fun onGoldSectionClicked(deeplink: String?, trackingIdentifier: String?)
}
