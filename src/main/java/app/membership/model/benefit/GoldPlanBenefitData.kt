/*
 * List item for one gold plan benefit. It carries enabled and selected flags, a subtitle and two
 * colors that default to resource values, and it always reports view type 1023.
 */
package app.membership.model.benefit

import app.utils.ResourceHelper
import app.list.item.Typed
import com.application.zomato.R

class GoldPlanBenefitData(
    val title: String?,
    label: String?,
    var isEnabled: Boolean,
    var subtitle: String?,
    var isSelected: Boolean = false,
    val backgroundColor: Int = ResourceHelper.getColor(R.color.sushi_color_dusty_grey),
    val textColor: Int = ResourceHelper.getColorByName("green")
) : Typed {

    /**
     * Fixed type id reported through Typed, so every instance of this class shares it.
     */
    override fun getType(): Int = 1023

    var label: String? = null

    /** Set while the entered code's error is shown under the input. */
    var showError: Boolean = false
}
