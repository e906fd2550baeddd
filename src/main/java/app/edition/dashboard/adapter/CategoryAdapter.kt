/*
 * Renders EditionCategoryStateModel items in a list. It inflates the dashboard category layout,
 * lets CategoryViewHolder bind each model, and passes the optional listener given to the adapter
 * to every holder it creates.
 */
package app.edition.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import edition.dashboard.viewholder.CategoryViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel

class CategoryAdapter(val interaction: CategoryViewHolder.CategoryListener? = null) : BaseScaleRenderer<EditionCategoryStateModel, CategoryViewHolder>(EditionCategoryStateModel::class.java) {

    override fun bindView(data: EditionCategoryStateModel, holder: CategoryViewHolder?) {
        super.bindView(data, holder)
        // Runs after the base class bind, and is skipped when no holder is supplied.
        holder?.bind(data)
    }

    override fun createViewHolder(parent: ViewGroup): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_dashboard_category, parent, false)
        return CategoryViewHolder(view, interaction)
    }
}
