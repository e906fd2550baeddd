/*
 * List item pairing a required first section with an optional second one plus a view size,
 * reporting view type 115.
 */
package app.membership.model.benefit

import app.list.item.Typed
import app.promo.data.BenefitSectionItem

data class GoldPlanBenefitType2Data(
    val firstItem: BenefitSectionItem,
    val secondItem: BenefitSectionItem?,
    val viewSize: Int = 0
) : Typed {
    companion object {}

    override fun getType(): Int = 115
}
