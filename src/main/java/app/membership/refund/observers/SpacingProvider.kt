/*
 * Gives the spacing decoration the SpacingConfiguration for each row, read from the fragment
 * adapter's item at that position. A missing row, or one that does not implement
 * SpacingConfigurationHolder, gets null. The view and parent arguments are not used.
 */
package app.membership.refund.observers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class SpacingProvider(val fragment : ProMembershipRefundFragment) : ConfigurableSpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {

        val item = fragment.adapter.getItemOrNull(position)
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration

    }
}
