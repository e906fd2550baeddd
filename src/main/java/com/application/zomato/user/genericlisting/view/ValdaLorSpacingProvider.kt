/*
 * Feeds the list's spacing decoration from the row data itself: for each position the decoration
 * asks about, the adapter's item there supplies its spacing.
 */
package com.application.zomato.user.genericlisting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

/** The spacing each listing row carries itself; rows without one get none. */
class ValdaLorSpacingProvider(private val fragment: ValdaLorFragment) : ConfigurableSpacingDecoration.SpacingProvider {
    /**
     * Null when the adapter is missing, no item exists at the position, or the item is not a
     * SpacingConfigurationHolder.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.adapter?.getItemOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
