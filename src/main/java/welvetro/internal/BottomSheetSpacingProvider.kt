/*
 * Supplies spacing for each position in the sheet's list by reading it from the adapter item at
 * that position.
 */
package welvetro.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration.SpacingProvider
import com.library.zomato.ordering.views.welvetro.WelveTro
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

internal class BottomSheetSpacingProvider(private val bottomSheet: WelveTro) : SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val item = bottomSheet.adapter?.getItemOrNull(position)
        // Items that are not spacing holders, and positions without an item, both give null.
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
