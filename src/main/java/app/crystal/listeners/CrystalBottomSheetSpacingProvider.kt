/*
 * Gives the spacing decoration a SpacingConfiguration for each position, read from adapter items
 * that implement SpacingConfigurationHolder.
 */
package app.crystal.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.animation.ConfigurableSpacingDecoration

class CrystalBottomSheetSpacingProvider(val fragment: CrystalBottomSheetFragment) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // A non-null item must be a UniversalRvData, because the cast throws for any other type.
        // The returns inside let exit getSpacingConfiguration itself.
        return (fragment.adapter?.getItemOrNull(position) as UniversalRvData?)?.let {
            if (it is SpacingConfigurationHolder) {
                return it.spacingConfiguration
            }
            // Items without their own configuration get null, as do a missing adapter or a missing
            // item.
            return null
        }
    }
}
