/*
 * Supplies list item decoration spacing by looking up the fragment adapter's item at the given
 * position. It returns that item's own spacing configuration when the item is a
 * SpacingConfigurationHolder, and null for other items or for positions outside the list.
 */
package dine.paymentstatus.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class ActiveOrdersSpacingProvider(val fragment: DinePaymentStatusFragment): ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        with(DinePaymentStatusFragment) {
            return fragment.adapter.items.getOrNull(position)
                ?.let { it as? SpacingConfigurationHolder }?.spacingConfiguration
        }
    }
}
