/*
 * A clickable text span that, when tapped, passes the BGLayoutType1Data action button's click
 * action to the holder's listener. The action is null if there is no button.
 */
package app.ui.text.item

import android.text.style.ClickableSpan
import android.view.View
import app.snippet.bglayout.BGLayoutType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

internal class HorizontalOverlaySpan(
    private val holder: HorizontalListOverlayViewHolder,
    private val buttonDataProvider: BGLayoutType1Data
) : ClickableSpan() {
    override fun onClick(widget: View) {
        holder.listener?.onBGActionButtonClicked(buttonDataProvider.actionButton?.clickAction)
    }
}
