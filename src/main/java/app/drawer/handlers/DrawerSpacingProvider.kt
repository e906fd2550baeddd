/*
 * Supplies per-row spacing for a RecyclerView decoration by reading the adapter item at the same
 * position. It returns null when the adapter is missing, the position is out of range, or the item
 * is not a SpacingConfiguration.
 */
package app.drawer.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration.SpacingProvider
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class DrawerSpacingProvider(val fragment: DrawerFragment): SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView) =
        (fragment.adapter?.items?.getOrNull(position) as? SpacingConfiguration)
}
