/*
 * Tells the configurable spacing decoration how much space each timeline row gets, using spacing
 * data carried by the row itself.
 */
package app.dine.timeline.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import f.j.b.f.h.a.um

class DineTimelineSpacingProvider(private val fragment: DineTimelineFragment) :
    ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfiguration? {
        // Only items that implement SpacingConfigurationHolder carry spacing. Any other item, or a
        // null from um.K1, returns null, so the decoration receives no configuration for that row.
        val item = um.K1(fragment.adapter.items, position) as? SpacingConfigurationHolder
        return item?.spacingConfiguration
    }
}
