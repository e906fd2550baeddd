package app.consumer.main.gold.screens.plans.items

import app.list.item.Typed

/**
 * A video perk of the gold plan page, played from [url].
 */
data class PlanTextData(val url: String) : Typed {
    override fun getType(): Int = 1111
}
