/*
 * Renders MenuExpandableHeaderData rows with the same structure as the category header delegate,
 * and inflates the same expandable header layout. Holders share the communicator. bindView calls
 * bindHeader, and rebindView sends MenuItemPayload to bind(item) and header-data payloads to
 * updateHeaderViews, using the payload's own values.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuExpandableHeaderViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload

class MenuExpandableHeaderDelegate(
    private val communicator: MenuExpandableHeaderViewHolder.MenuExpandableHeaderCommunicator
) : BaseScaleRenderer<MenuExpandableHeaderData, MenuExpandableHeaderViewHolder>(MenuExpandableHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): MenuExpandableHeaderViewHolder {
        return MenuExpandableHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_menu_expandable_header,
                parent,
                false
            ),
            communicator
        )
    }

    override fun rebindView(
        item: MenuExpandableHeaderData,
        holder: MenuExpandableHeaderViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Each payload in the list is applied in order, and other types are ignored. If the
        // payload list is empty, only the base rebind runs.
        for (p in payloads) {
            if (p is MenuItemPayload) {
                holder?.bind(item)
            } else if (p is MenuExpandableHeaderData) {
                holder?.updateHeaderViews(p)
            }
        }
    }

    override fun bindView(item: MenuExpandableHeaderData, holder: MenuExpandableHeaderViewHolder?) {
        super.bindView(item, holder)
        // Nothing is bound when holder is null.
        holder?.bindHeader(item)
    }
}
