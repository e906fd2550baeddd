/*
 * Gives a spacing decoration the SpacingConfiguration of a row when the cart adapter's item at
 * that position carries one, and null otherwise.
 */
package app.menucart.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import f.j.b.f.h.a.um

class CartSpacingProvider(private val cartFragment: CartFragment) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // view and parent are ignored, so only the adapter item at position decides the result.
        if (um.K1(cartFragment.requireAdapter().items, position) is SpacingConfigurationHolder) {
            return (um.K1(cartFragment.requireAdapter().items, position) as SpacingConfigurationHolder).spacingConfiguration
        } else return null
    }
}
