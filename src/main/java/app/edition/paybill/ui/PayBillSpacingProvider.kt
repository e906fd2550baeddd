/*
 * Supplies per-position spacing to a RecyclerView decoration by reading the item at that position
 * from the fragment's adapter.
 */
package app.edition.paybill.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class PayBillSpacingProvider constructor(val fragment: EditionPayBillFragment) :
    ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfiguration? {
        // Yields null when getItemOrNull gives nothing or the item is not a
        // SpacingConfigurationHolder; view and parent are not used.
        return (fragment.adapter.getItemOrNull(position) as? SpacingConfigurationHolder)
            ?.spacingConfiguration
    }
}
