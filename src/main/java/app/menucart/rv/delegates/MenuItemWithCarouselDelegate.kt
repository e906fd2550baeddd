/*
 * Renders MenuItemDataWithCarousel rows by inflating ItemImagesBinding into
 * MenuItemWithCarouselVH, with a fresh MembershipItemChecker per holder and the shared listener.
 * rebindView first reapplies the separator and then walks the payloads in order. A MenuItemPayload
 * updates the quantity, and a Boolean expands or collapses the images without a full bind.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuItemWithImageViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.databinding.ItemImagesBinding
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemWithCarouselVH
import menucart.customisation.MembershipItemChecker

class MenuItemWithCarouselDelegate(private val listener: MenuItemWithImageViewHolder.MenuItemWithImageListener) :
    BaseScaleRenderer<MenuItemDataWithCarousel, MenuItemWithCarouselVH>(MenuItemDataWithCarousel::class.java) {

    override fun bindView(item: MenuItemDataWithCarousel, holder: MenuItemWithCarouselVH?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): MenuItemWithCarouselVH {
        // attachToParent is false because RecyclerView attaches the row.
        val binding = ItemImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val ctr = MenuItemWithCarouselVH(
            binding = binding,
            viewModel = MembershipItemChecker(),
            listener = listener
        )
        return ctr
    }

    override fun rebindView(item: MenuItemDataWithCarousel, holder: MenuItemWithCarouselVH?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        holder?.setSeparatorVisible(item.showSeparator)
        // Payload types other than MenuItemPayload and Boolean are ignored.
        for (p in payloads) {
            if (p is MenuItemPayload) {
                holder?.updateQuantity(p)
            } else if (p is Boolean) {
                // A Boolean payload carries the new image-expanded state
                holder?.viewModel?.item?.imageExpanded = p
                // If viewModel or its item is null, the flag is not stored, but the images are
                // still expanded or collapsed because only the holder is null-checked here.
                if (p) holder?.expandImages(false) else holder?.collapseImages(false)
            }
        }
    }
}
