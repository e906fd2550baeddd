/*
 * Listens to a cart rider-tip option view on behalf of a RiderTipSnippet. Only pill actions have
 * an effect, forwarding an OpenTipCartAction to the holder's interaction so the tip cart opens.
 * Pill toggles and input toggles are received but left unhandled.
 */
package app.crystal.rv.delegates

import android.view.View
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.snippets.ridertip.RiderTipSnippetData
import com.library.zomato.ordering.views.CartRiderTipOptionView
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class RiderTipOptionListener(
    val holder: RiderTipSnippet,
    tipData: RiderTipSnippetData
) : CartRiderTipOptionView.CartRiderTipOptionViewListener {
    /**
     * Toggle events trigger nothing here; any effect comes only through onPillAction.
     */
    override fun onPillToggled(view: View?, isPillSelected: Boolean) {
    }

    override fun onPillAction(data: ZTipPillViewData?, isQuickTip: Boolean) {
        // Only an OpenTipCartAction reaches the interaction; a null pill or any other action does not.
        (data?.clickAction?.actionData as? OpenTipCartAction)?.let { holder.interaction.onOpenTipCart(it) }
    }

    override fun onInputToggled(isViewShowing: Boolean, isViewStopVisible: Boolean) {
    }
}
