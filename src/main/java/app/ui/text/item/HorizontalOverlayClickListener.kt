/*
 * On a view click, passes the BGLayoutType3Data action button's click action to the holder's
 * listener. The action is null when there is no button, and nothing is called without a listener.
 */
package app.ui.text.item

import android.view.View
import app.snippet.bglayout.BGLayoutType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

internal class HorizontalOverlayClickListener internal constructor(
    private val holder: HorizontalListOverlayViewHolder,
    private val buttonDataProvider: BGLayoutType3Data
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.onBGActionButtonClicked(buttonDataProvider.actionButton?.clickAction)
    }
}
