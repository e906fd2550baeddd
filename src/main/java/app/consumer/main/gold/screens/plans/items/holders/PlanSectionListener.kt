package app.consumer.main.gold.screens.plans.items.holders

import com.zomato.zdatakit.restaurantModals.ClickActionData

/**
 * Taps on the click action of a plan page section (the lightning offer's button).
 */
interface PlanSectionListener {
    fun onClickActionTapped(data: ClickActionData?)
}
