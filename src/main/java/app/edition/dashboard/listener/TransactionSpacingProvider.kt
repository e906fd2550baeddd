package app.edition.dashboard.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

/**
 * Spaces each dashboard row as the row's own spacing says; rows without one get none.
 */
class TransactionSpacingProvider(private val fragment: EditionDashboardFragment) : ConfigurableSpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.adapter.getItemOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
