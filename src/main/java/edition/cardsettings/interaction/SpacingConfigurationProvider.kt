/*
 * Gives the list's spacing decoration per-row spacing, taken from the adapter item at each
 * position.
 */
package edition.cardsettings.interaction

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class SpacingConfigurationProvider(private val fragment: EditionCardSettingsFragment) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Only items that implement SpacingConfigurationHolder give a configuration; any other
        // item, or a null item, yields null.
        return (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)
            ?.spacingConfiguration
    }
}
