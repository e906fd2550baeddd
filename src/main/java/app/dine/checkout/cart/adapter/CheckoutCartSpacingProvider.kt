/*
 * Supplies per-row spacing to a ConfigurableSpacingDecoration by reading the spacing configuration
 * that the fragment's adapter item at that row carries.
 */
package app.dine.checkout.cart.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class CheckoutCartSpacingProvider(val fragment: DineCheckoutCartFragment) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // A position past the end of the items, or an item that is not a
        // SpacingConfigurationHolder, yields null, so no configuration is given for that row.
        return (fragment.adapter.items.getOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
