package app.pro.membership.screens.plans.benefits.model

/**
 * Background of a plan benefit item: an image id, a colour and a gradient, each as the server names it.
 */
open class BaseBenefitData(
    val backgroundId: String?,
    val backgroundColor: String?,
    val backgroundGradient: String?
)
