/*
 * Gives the spacing decoration the spacing configuration of the adapter item at a given position.
 */
package app.fullscreen.stickycta

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.safeGet
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class SpacingConfigurationProvider(
    val fragment: FullScreenVideoPlayer0Fragment
): ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Only items implementing SpacingConfigurationHolder supply a configuration. Other items,
        // and holders with a null configuration, give null. The view and parent arguments are not
        // used.
        return (fragment.adapter.items.safeGet(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
