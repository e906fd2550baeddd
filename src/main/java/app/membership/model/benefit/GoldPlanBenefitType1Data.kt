/*
 * List item wrapping a single BenefitSectionItem, always reporting view type 114.
 */
package app.membership.model.benefit

import app.list.item.Typed
import app.promo.data.BenefitSectionItem

data class GoldPlanBenefitType1Data(
    val sectionItem: BenefitSectionItem
) : Typed {

    override fun getType() = 114
}
