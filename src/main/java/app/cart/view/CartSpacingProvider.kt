package app.cart.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class CartSpacingProvider(private val fragment: LorneVioV2CartFragment) : ConfigurableSpacingDecoration.SpacingProvider {
    /**
     * Items that do not carry a spacing configuration, and a view being removed (position -1), get null, meaning no
     * custom spacing.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val data = fragment.adapter.getItemOrNull(position) as? SpacingConfigurationHolder
        return data?.spacingConfiguration
    }
}
