package app.lib.edition.core.misc.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.misc.views.EditionWelveTro
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

/**
 * The spacing that each item of the sheet carries (set by the curator); items without one get
 * none.
 */
class DefaultSpacingProvider(val sheet: EditionWelveTro) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (sheet.adapter.getItemOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
