package app.menucart.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.decor.DividerItemDecoration
import app.ui.snippet.contract.decoration.BackgroundColorItem
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.utils.getColorFromData

/**
 * The background colour behind a menu row: that of items that declare one, resolved with the
 * list's context; other rows get none.
 */
class MenuDividerConfigProvider(private val recyclerView: RecyclerView, private val fragment: MenuFragment) :
    DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? =
        (fragment.menuAdapter?.getItemOrNull(position) as? BackgroundColorItem)?.bgColor
            ?.let { recyclerView.context.getColorFromData(it) }
}
