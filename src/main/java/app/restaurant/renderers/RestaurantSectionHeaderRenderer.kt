/*
 * Renders restaurant section headers. createViewHolder binds the header layout to a
 * SectionHeaderViewModel that holds the screen callbacks. bindView runs the base bind, sets the
 * row background from headerBgColor, and then configures the suffix and prefix icons of the
 * actionItem button from the disclosure data.
 */
package app.restaurant.renderers

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.host.callbacks.RestaurantScreenCallbacks
import app.restaurant.detail.SectionHeaderViewModel
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.RestaurantSectionHeaderBinding
import app.util2.CommonHelpers
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import ui.rv.snap.BaseViewHolder

class RestaurantSectionHeaderRenderer(val interaction: RestaurantScreenCallbacks): DataBindingRenderer<UniversalRvData>(RestaurantSectionHeaderRendererData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.item_res_section_header, parent, false)
        val itemRowBinding = RestaurantSectionHeaderBinding.bind(view)
        val vm = SectionHeaderViewModel(interaction)
        itemRowBinding.setButtonData(vm)
        return BaseViewHolder<UniversalRvData, SectionHeaderViewModel>(itemRowBinding, vm)
    }
    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val item = data as RestaurantSectionHeaderRendererData
        // The star projections let one cast fit whatever type arguments the holder was created
        // with.
        val holder = viewHolder as BaseViewHolder<*, *>?
        super.bindView(item, holder)

        val headerBgColor = item.restaurantSectionHeaderData?.headerBgColor
        // Without a header colour, the background is reset to transparent, so a recycled holder
        // drops the previous section's colour. If a colour is given but cannot be resolved, the
        // background is left unchanged.
        if (headerBgColor != null) {
            holder?.itemView?.context?.getColorFromData(headerBgColor)?.let {
                holder?.itemView?.setBackgroundColor(it)
            }
        } else {
            holder?.itemView?.setBackgroundColor(Color.TRANSPARENT)
        }

        holder?.itemView?.findViewById<ZButton>(R.id.actionItem)?.run {
            // The icon codes are null when the header data, disclosure or icon is missing. The gap
            // between icon and text uses the mini spacing dimension.
            setSuffixIcon(this, item.restaurantSectionHeaderData?.disclosure?.suffixIcon?.code)
            compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini)
            setPrefixIcon(this, item.restaurantSectionHeaderData?.disclosure?.prefixIcon?.code)
        }

    }
}
