/*
 * Routes a snippet click to the interaction callback chosen by mode (0 image, 1 primary, 2
 * secondary); other modes do nothing.
 */
package app.ui.crystal.snippet.type2

import android.view.View
import app.core.state.AppBridgeHolder
import app.utils.ListUtils
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class ActionClickListener (private val mode: Int, private val snippetView: CrystalSnippetType2View, private val data: CrystalSnippetDataType2) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0 -> snippetView.interaction?.onImageClicked(data)
            1 -> snippetView.interaction?.onPrimaryButtonClicked(data)
            2 -> {
                snippetView.interaction?.onSecondaryButtonClicked(data)
                // Tracks only when rightButton exists and does not disable tracking; a null bridge
                // or handler skips it.
                if (data.rightButton?.disableClickTracking() == false) {
                    AppBridgeHolder.bridge?.let { it.trackingHandler }?.let { ListUtils.trackButtonClick(it, data.rightButton) }
                }
            }
        }
    }

}
