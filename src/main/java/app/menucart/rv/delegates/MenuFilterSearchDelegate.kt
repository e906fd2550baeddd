/*
 * Renders MenuFilterSearchData rows. createViewHolder inflates the filter search layout and passes
 * the optional FilterChangeListener to the holder, and bindView forwards each item to bindData.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuFilterSearchViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData

class MenuFilterSearchDelegate(
    val communicator: MenuFilterSearchViewHolder.FilterChangeListener?
) : BaseScaleRenderer<MenuFilterSearchData, MenuFilterSearchViewHolder>(MenuFilterSearchData::class.java) {

    override fun bindView(item: MenuFilterSearchData, holder: MenuFilterSearchViewHolder?) {
        super.bindView(item, holder)
        holder?.bindData(item)
    }

    override fun createViewHolder(parent: ViewGroup): MenuFilterSearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_menu_filter_search,
            parent,
            false
        )
        // communicator may be null and is handed to the holder as is.
        return MenuFilterSearchViewHolder(view, communicator)
    }
}
