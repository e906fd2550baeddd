/*
 * Gives a divider decoration a background colour for each position. When the adapter item there is
 * a BackgroundColorItem with a bgColor, that colour is resolved through the container's context;
 * in every other case the result is null.
 */
package app.pro.planpage.wiring

import app.collections.ListUtils
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer
import com.zomato.ui.lib.utils.getColorFromData

class BgColorProvider(private val container: NestedContainer, private val fragment: ProPlanPageFragment): DividerItemDecoration.ColorProvider {

    override fun colorForPosition(pos: Int): Int? {
        val data = fragment.adapter?.getItems()?.let { ListUtils.getOrNull(it, pos) } as? BackgroundColorItem
        return data?.bgColor?.let {
            container.context?.getColorFromData(it)
        }
    }
}
