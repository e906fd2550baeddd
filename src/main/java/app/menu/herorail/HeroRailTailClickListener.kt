package app.menu.herorail

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/**
 * A tap on the hero rail card's truncated description tail: the holder's interaction is told that
 * the description of this item was expanded.
 */
class HeroRailTailClickListener(
    private val holder: HeroRailViewHolder,
    private val data: ImageTextSnippetDataType38
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.interaction?.onMenuItemDescriptionExpanded(data)
    }
}
