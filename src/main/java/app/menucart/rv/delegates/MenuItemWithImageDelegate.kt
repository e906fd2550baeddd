/*
 * Renders MenuItemDataWithImage rows with MenuItemWithImageViewHolder. Each holder is built with
 * its own MembershipItemChecker and the shared listener. bindView does the full bind. rebindView
 * reapplies the separator and then applies payloads in order: quantity payloads go to
 * updateQuantity, and Boolean payloads set and show the image-expanded state.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuItemWithImageViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImage
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import menucart.customisation.MembershipItemChecker

class MenuItemWithImageDelegate(private val listener: MenuItemWithImageViewHolder.MenuItemWithImageListener) :
    BaseScaleRenderer<MenuItemDataWithImage, MenuItemWithImageViewHolder>(MenuItemDataWithImage::class.java) {

    override fun bindView(item: MenuItemDataWithImage, holder: MenuItemWithImageViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): MenuItemWithImageViewHolder {
        val ctr = MenuItemWithImageViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_item_with_image, parent, false),
            membershipItemChecker = MembershipItemChecker(),
            listener = listener
        )
        // A fresh MembershipItemChecker is created per holder rather than per delegate.
        return ctr
    }

    override fun rebindView(item: MenuItemDataWithImage, holder: MenuItemWithImageViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Runs on every partial rebind, even when no payload matches.
        holder?.setSeparatorVisible(item.showSeparator)
        for (p in payloads) {
            if (p is MenuItemPayload) {
                holder?.updateQuantity(p)
            } else if (p is Boolean) {
                // A Boolean payload carries the new image-expanded state
                holder?.viewModel?.item?.imageExpanded = p
                // The flag is written before the view changes. If viewModel or item is null, only
                // the flag is skipped and the view still toggles.
                if (p) holder?.expandImages(false) else holder?.collapseImages(false)
            }
        }
    }
}
