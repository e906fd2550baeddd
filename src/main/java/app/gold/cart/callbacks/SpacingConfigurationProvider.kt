/*
 * Supplies per-item spacing to a configurable spacing decoration. It passes the fragment adapter's
 * items and the position to a helper and keeps the result only when it is a
 * SpacingConfigurationHolder, returning null otherwise. The view and parent arguments are not
 * used.
 */
package app.gold.cart.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration.SpacingProvider
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import f.j.b.f.h.a.um

class SpacingConfigurationProvider(val fragment: CyraTixFragment) :
    SpacingProvider {
    override fun getSpacingConfiguration(
        itemPosition: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        fragment.apply {
            return (um.K1(getAdapter().items, itemPosition) as? SpacingConfigurationHolder)?.spacingConfiguration
        }
    }
}
