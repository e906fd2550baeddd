/*
 * Renders MenuItemData rows without an image through MenuItemViewHolder2. Each created holder gets
 * its own MembershipItemChecker and the shared listener. bindView does a full bind. rebindView
 * refreshes the separator and then applies each quantity payload, which avoids rebinding the whole
 * row for a count change.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuItemViewHolder2
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import menucart.customisation.MembershipItemChecker

class MenuItemNoImageDelegate(
    private val listener: MenuItemViewHolder2.MenuItemListener
) : BaseScaleRenderer<MenuItemData, MenuItemViewHolder2>(MenuItemData::class.java) {

    override fun bindView(item: MenuItemData, holder: MenuItemViewHolder2?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): MenuItemViewHolder2 {
        // A new MembershipItemChecker is created for every holder instead of one being shared
        // across rows.
        val ctr = MenuItemViewHolder2(
            itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_menu_item_no_image,
                parent,
                false
            ),
            viewModel = MembershipItemChecker(),
            listener = listener
        )
        return ctr
    }

    override fun rebindView(item: MenuItemData, holder: MenuItemViewHolder2?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Separator visibility is reapplied on every partial rebind, even when payloads is empty
        // or holds no MenuItemPayload.
        holder?.setSeparatorVisible(item.showSeparator)
        // Only MenuItemPayload entries act, in list order. With several quantity payloads, the
        // last one is what remains shown.
        for (p in payloads) {
            if (p is MenuItemPayload) {
                holder?.updateQuantity(p)
            }
        }
    }
}
