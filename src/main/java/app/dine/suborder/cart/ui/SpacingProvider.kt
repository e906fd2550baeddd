/*
 * Supplies per-item spacing to ConfigurableSpacingDecoration by looking up the fragment adapter's
 * item at the given position; the view and parent arguments are not used.
 */
package app.dine.suborder.cart.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import f.j.b.f.h.a.um

class SpacingProvider(private val fragment: DineSuborderCartFragment) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Items that do not carry their own spacing get none.
        return um.K1(fragment.adapter.items, position)?.let {
            if (it is SpacingConfigurationHolder) {
                it.spacingConfiguration
            } else null
        }
    }
}
