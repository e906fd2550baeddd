package app.menucart.rv.delegates

import androidx.recyclerview.widget.RecyclerView
import app.menu.curation.MenuRvFullInteraction
import app.rv.holders.BaseScaleRenderer
import app.ui.snippets.viewpager.generic.GenericViewPagerCreator
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The menu's snippet carousel (ViewPagerGenericSnippetData): a pager whose pages are drawn by the given renderers,
 * the menu's rail renderers, which already carry the menu's interaction (communicator) for their items' clicks.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun MenuCarouselRailDelegate(
    communicator: MenuRvFullInteraction,
    renderers: List<BaseScaleRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
): GenericViewPagerCreator =
    GenericViewPagerCreator(renderers.toMutableList() as MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>)
