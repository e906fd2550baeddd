/*
 * Sends a button click to the interaction callback chosen by mode, 0 for primary and 1 for middle,
 * then reports the click for the held button through the bridge's tracking handler. Tracking is
 * skipped when the button disables it or when the bridge or handler is null; other modes do
 * nothing.
 */
package app.ui.crystal.snippet.type2

import android.view.View
import app.core.state.AppBridgeHolder
import app.utils.ListUtils
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class ButtonClickListener (private val mode: Int, private val button: ButtonData, private val snippetView: CrystalSnippetType2View, private val data: CrystalSnippetDataType2) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0 -> {
                snippetView.interaction?.onPrimaryButtonClicked(data)
                if(!button.disableClickTracking()) {
                    AppBridgeHolder.bridge?.let { it.trackingHandler }?.let { ListUtils.trackButtonClick(it, button) }
                }
            }
            1 -> {
                snippetView.interaction?.onMiddleButtonClicked(data)
                if(!button.disableClickTracking()) {
                    AppBridgeHolder.bridge?.let { it.trackingHandler }?.let { ListUtils.trackButtonClick(it, button) }
                }
            }
        }
    }

}
