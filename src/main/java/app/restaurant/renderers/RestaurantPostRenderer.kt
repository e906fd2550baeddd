/*
 * Renders restaurant post rows. createViewHolder inflates the post layout into a
 * SectionTitleViewHolder. bindView casts each item to RestaurantPostItemRendererData, runs the
 * BaseScaleRenderer bind first, and then writes the title, date and first tag from
 * restaurantPostItemData. Every field is read null-safely.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.viewholders.SectionTitleViewHolder
import app.rv.holders.BaseScaleRenderer
import app.util2.CommonHelpers
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemRendererData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.application.zomato.R

class RestaurantPostRenderer :  BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(RestaurantPostItemRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.item_res_post, parent, false)
        return SectionTitleViewHolder(view)
    }

    override fun bindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        // The renderer is constructed with RestaurantPostItemRendererData as its class. Any other
        // item type reaching this cast throws ClassCastException.
        val data = item as RestaurantPostItemRendererData
        val holder = viewHolder as SectionTitleViewHolder?
        super.bindView(data,viewHolder)

        holder?.apply {
            // A row without post data binds empty values, so a recycled holder is cleared.
            val sectionData = data.restaurantPostItemData

            // The title uses primary text colour and the date below uses secondary, each created
            // through ZTextData.create with its own text type value.
            title.setZTextDataDefault(ZTextData.create(13, sectionData?.title,
                textColorAttr = android.R.attr.textColorPrimary))

            date.setZTextDataDefault(ZTextData.create(12, sectionData?.date,
                textColorAttr = android.R.attr.textColorSecondary))

            // Only the first tag is shown. An empty or null tag list passes null to setTagData.
            tagView.setTagData(sectionData?.tags?.getOrNull(0))
        }
    }
}
