/*
 * Supplies the spacing for each row of the dessert add-on list from the adapter items.
 */
package app.menucart.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import f.j.b.f.h.a.um

class DessertSpacingProvider(private val fragment: DessertSuperAddOnFragment):
    ConfigurableSpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // The value from um.K1 for the adapter items and position is used only if it is a
        // SpacingConfigurationHolder; any other result, including null, gives null spacing.
        return (um.K1(
            fragment.adapter?.items,
            position
    ) as? SpacingConfigurationHolder)?.spacingConfiguration
}
}
