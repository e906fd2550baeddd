/*
 * Supplies per-row spacing to a ConfigurableSpacingDecoration by reading the row at a position
 * from the fragment's adapter and taking that row's spacing configuration.
 */
package pro.membership.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MembershipSpacingProvider(private val fragment: ProMembershipFragment) :
    ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Yields null when the adapter is null, there is no row, or the row is not a
        // SpacingConfigurationHolder; the view and parent arguments are not used.
        return (fragment.adapter?.getItemOrNull(position) as UniversalRvData?).let {
            (it as? SpacingConfigurationHolder)?.spacingConfiguration
        }
    }
}
