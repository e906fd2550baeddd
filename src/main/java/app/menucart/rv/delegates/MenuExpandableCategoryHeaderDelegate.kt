/*
 * Renders MenuExpandableCategoryHeaderData rows in a recycler list. createViewHolder inflates the
 * expandable header layout and gives each holder the shared communicator, bindView does the full
 * header bind, and rebindView applies partial updates from payloads. When a payload is itself
 * header data, that payload's values, not the bound item's, drive updateHeaderViews.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuExpandableCategoryHeaderViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload

class MenuExpandableCategoryHeaderDelegate(
    private val communicator: MenuExpandableCategoryHeaderViewHolder.MenuExpandableCategoryHeaderCommunicator
) : BaseScaleRenderer<MenuExpandableCategoryHeaderData, MenuExpandableCategoryHeaderViewHolder>(MenuExpandableCategoryHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): MenuExpandableCategoryHeaderViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return MenuExpandableCategoryHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_menu_expandable_header,
                parent,
                false
            ),
            communicator
        )
    }

    override fun rebindView(
        item: MenuExpandableCategoryHeaderData,
        holder: MenuExpandableCategoryHeaderViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are handled in list order, and an empty list triggers no refresh here.
        // Unrecognised payload types are skipped, and a MenuItemPayload rebinds from the current
        // item rather than from the payload.
        for (p in payloads) {
            if (p is MenuItemPayload) {
                holder?.bind(item)
            } else if (p is MenuExpandableCategoryHeaderData) {
                holder?.updateHeaderViews(p)
            }
        }
    }

    override fun bindView(item: MenuExpandableCategoryHeaderData, holder: MenuExpandableCategoryHeaderViewHolder?) {
        super.bindView(item, holder)
        // When holder is null, no header bind happens.
        holder?.bindHeader(item)
    }
}
