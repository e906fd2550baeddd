/*
 * Supplies per-item spacing for the fragment's list decoration by looking up the adapter item at
 * the position being decorated.
 */
package app.cardactivation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class SpacingProvider(val fragment: EditionCardTrackingFragment)
    : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
            position: Int,
            view: View,
            parent: RecyclerView): SpacingConfiguration? {
        // The item's own spacing configuration is returned when it is a
        // SpacingConfigurationHolder. A missing item fails the is check, so it yields null, as
        // does an item of any other type.
        val item = fragment.adapter.getItemOrNull(position)
        return if (item is SpacingConfigurationHolder) item.spacingConfiguration else null
    }
}
