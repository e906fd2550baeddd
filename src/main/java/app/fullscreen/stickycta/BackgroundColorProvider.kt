/*
 * Supplies the divider decoration with a background color for each adapter position, taken from
 * the item at that position in the fragment's adapter.
 */
package app.fullscreen.stickycta

import app.extensions.safeGet
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.getColorFromData

class BackgroundColorProvider (
    val container: Container,
    val fragment: FullScreenVideoPlayer0Fragment
): DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        // An item that is not a BackgroundColorItem, a null bgColor or a null container context
        // gives null, so no color is supplied for that position.
        val data = (fragment.adapter.items.safeGet(position) as? BackgroundColorItem)?.bgColor
        if (data != null && container.context != null) {
            return getColorFromData(container.context!!, data)
        }
        return null
    }
}
