package core.app.ui.android.dialogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.ui.android.dialogs.ZBlurDialogFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

/**
 * The spacing that each item of the blur dialog's list carries; items without one get none.
 */
class SpacingProvider(val fragment: ZBlurDialogFragment) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.adapter.getItemOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
