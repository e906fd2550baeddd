/*
 * Gives the spacing decoration a SpacingConfiguration for each position, taken from the result of
 * passing the fragment's adapter items and the position to um.K1.
 */
package app.dine.history.orderdetails.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import f.j.b.f.h.a.um

class SpacingConfigurationProvider(private val fragment: DineHistoryOrderFragment) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // A result that is not a SpacingConfigurationHolder gives null; the view and parent
        // arguments are unused.
        val item = um.K1(fragment.adapter.items, position) as? SpacingConfigurationHolder
        return item?.spacingConfiguration
    }
}
