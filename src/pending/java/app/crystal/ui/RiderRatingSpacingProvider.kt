/*
 * Supplies per-item spacing to the configurable spacing decoration from the rating sheet's
 * adapter; an item provides its SpacingConfiguration only if it implements
 * SpacingConfigurationHolder.
 */
package app.crystal.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.crystalrevolutionNew.view.RiderRatingBottomSheet
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class RiderRatingSpacingProvider(
    val sheet: RiderRatingBottomSheet,
) : ConfigurableSpacingDecoration.SpacingProvider {
    /**
     * Yields null when the adapter or item is missing, or the item is not a holder.
     */
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfiguration? =
        (sheet.adapter?.getItemOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
