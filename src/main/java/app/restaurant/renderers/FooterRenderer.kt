/*
 * Creates footer rows for FooterData by inflating the footer layout and wrapping it, without a
 * binding object, in a BaseViewHolder that holds a new FooterVM.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.util2.CommonHelpers
import com.zomato.restaurantkit.newRestaurant.models.FooterData
import restaurant.reviews.FooterVM
import ui.rv.snap.BaseViewHolder
import com.application.zomato.R

class FooterRenderer() : DataBindingRenderer<FooterData>(FooterData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.view_footer, parent, false)
        val vm = FooterVM()
        // The null second argument takes the place where other renderers pass a binding, so only
        // the view and view model reach the holder.
        return BaseViewHolder<Any?, FooterVM>(view, null, vm)
    }
}
