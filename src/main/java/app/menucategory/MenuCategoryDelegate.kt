/*
 * Renders MenuCategoryData rows in a RecyclerView. It inflates the category header layout into a
 * MenuCategoryViewHolder that shares this delegate's listener. On bind, it casts the generic row
 * to category data before handing it to the holder.
 */
package app.menucategory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.CartItemBinding
import com.library.tonguestun.faworderingsdk.R
import app.rv.holders.BaseScaleRenderer
import com.library.tonguestun.faworderingsdk.viewrender.menucategory.MenuCategoryData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuCategoryDelegate(private val listener: CategoryListener? = null) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(
        MenuCategoryData::class.java) {

    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        // The cast throws ClassCastException for any other row type, which is why the base
        // renderer is given MenuCategoryData::class.java.
        val categoryData = data as MenuCategoryData
        val holder = viewHolder as MenuCategoryViewHolder?

        super.bindView(categoryData, holder)

        // Passing false means an expanded category hides its subtitle with GONE rather than
        // INVISIBLE.
        holder?.bindCategory(categoryData, false)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuCategoryViewHolder(CartItemBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.fw_layout_menu_category_header, parent, false)), listener)
    }
}
