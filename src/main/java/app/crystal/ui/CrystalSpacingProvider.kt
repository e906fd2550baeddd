/*
 * Looks up the spacing for a list position from the bottom sheet adapter's item, for a
 * configurable spacing decoration.
 */
package app.crystal.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class CrystalSpacingProvider(
    private val fragment: CrystalBottomSheetFragmentV2
) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // A null item, an item that is not a SpacingConfigurationHolder, or a missing adapter all
        // give null spacing; the view and parent arguments are never read.
        val item = fragment.adapter?.getItemOrNull(position) as? SpacingConfigurationHolder 
        return item?.spacingConfiguration
    }
}
