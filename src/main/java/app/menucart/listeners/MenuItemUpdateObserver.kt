package app.menucart.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippet.listener.Identifiable
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuItemUpdateObserver<T>(private val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.apply {
            // A value that is not Identifiable is ignored; only an item with a matching non-empty
            // id is replaced.
            // The same event carries the tabs' item counts (MenuItemPayload), which their lists
            // rebind; this list takes only its own rows.
            val data = t as? UniversalRvData ?: return
            (data.takeIf { it is Identifiable } as? Identifiable)?.let {
                // Replaces only the first match; no match yields NO_POSITION, which is filtered
                // out so nothing is set.
                menuAdapter?.items?.indexOfFirst { item ->
                    (item as? Identifiable)?.run { !id.isNullOrEmpty() && id.equals(it.id) } == true
                }?.takeIf { index -> index != RecyclerView.NO_POSITION }?.let { index ->
                    menuAdapter?.setItemAt(index, data)
                }
            }
        }
    }
}
