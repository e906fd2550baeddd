/*
 * Supplies per-item spacing to a ConfigurableSpacingDecoration by asking the sheet's adapter for
 * the item at each position.
 */
package edition.redeem.observers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class RedeemSpacingProvider(val sheet: EditionRedeemBottomSheet) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        with(sheet) {
            // Items not implementing SpacingConfigurationHolder, or positions with no item, yield
            // null.
            return (adapter.getItemOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
        }
    }
}
