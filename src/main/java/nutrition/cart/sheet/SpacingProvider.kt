/*
 * Supplies per-position spacing to the sheet's list decoration by reading the spacing
 * configuration off the item at that position.
 */
package nutrition.cart.sheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.nutrition.pages.cart.view.NutritionCartBottomSheet
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class SpacingProvider(val bottomSheet: NutritionCartBottomSheet) : ConfigurableSpacingDecoration.SpacingProvider {
    /**
     * view and parent are unused. The result depends only on the adapter's current items, and it
     * is null for items that hold no spacing configuration or for positions with no item.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (bottomSheet.adapter.getItemOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
