/*
 * Supplies a spacing decoration with each row's spacing, read from the adapter item at that
 * position. Only items that are SpacingConfigurationHolder provide one. Any other item, a missing
 * item or a missing adapter gives null, and view and parent are not used.
 */
package app.pro.planpage.wiring

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class SpacingConfigProvider(private val fragment: ProPlanPageFragment): ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val holder = fragment.adapter?.getItemOrNull(position)
        return (holder as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
