/*
 * Handles taps on a toggle button. It flips the selection, reports the tap and the new state
 * through the app bridge when one is set, and then tells the listener.
 */
package app.ui.recycler.decor

import android.view.View
import app.core.state.AppBridgeHolder
import app.ui.callbacks.ToggleListener
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ToggleButtonData
import f.j.b.f.h.a.um

class ToggleClickListener(
    buttonColor: Int,
    val button: ZButton,
    val toggleData: ToggleButtonData,
    val listener: ToggleListener?,
    val sourceId: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppBridgeHolder.bridge?.trackView(button)
        // The flip happens before tracking and the listener call, so both see the new state.
        toggleData.isSelected = !toggleData.isSelected
        // The map is keyed by the bridge's userAgent, or an empty key if that is null. It holds 1
        // for selected and 0 otherwise, and stays empty when there is no bridge.
        val trackingData = mutableMapOf<String, Int>().apply {
            AppBridgeHolder.bridge?.let { this[it.userAgent.orEmpty()] = if (toggleData.isSelected) 1 else 0 }
        }
        AppBridgeHolder.bridge?.trackingHandler?.let { um.X3(it, toggleData, trackingData) }
        listener?.onToggleInteracted(toggleData, sourceId)
    }
}
