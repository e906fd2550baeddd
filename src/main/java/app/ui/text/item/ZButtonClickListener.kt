/*
 * On a ZButton tap, reports the click to tracking when a handler exists, then forwards the data's
 * action to the holder's listener.
 */
package app.ui.text.item

import android.view.View
import app.core.state.AppBridgeHolder
import app.tracking.trackZButtonClick
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemDataIdentifier

internal class ZButtonClickListener(
    private val holder: ZButtonViewHolder,
    private val data: ZButtonItemData
) : View.OnClickListener {

    override fun onClick(v: View) {
        AppBridgeHolder.bridge?.trackingHandler?.run {
            trackZButtonClick(data)
        }

        // Skipped when the data has no action; the flag is true only for OPEN_O2_MENU.
        data.action?.let { action ->
            holder.listener?.onActionItemClicked(
                action,
                data.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU
            )
        }
        // Posted on the button itself, so the pressed state clears 100 ms after the tap.
        holder.zButton.postDelayed({
            holder.zButton.isPressed = false
        }, 100)
    }
}
