/*
 * Gives the list's spacing decoration each row's own spacing settings, read from the adapter item
 * at that position.
 */
package app.edition.address.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.address.views.EditionAddressFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class SpacingProvider(val fragment: EditionAddressFragment) :
    ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Null comes back when there is no item at the position or the item doesn't implement
        // SpacingConfigurationHolder.
        return (fragment.adapter.getItemOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
