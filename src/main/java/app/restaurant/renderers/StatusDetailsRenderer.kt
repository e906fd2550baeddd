/*
 * Shows a restaurant status row built from ResStatusDetailsRendererData. createViewHolder inflates
 * the status layout into an ImageTextViewHolder. bindView writes the title and subtitle of
 * restaurantBasicInfoData into its text views, using primary and secondary text colours, and loads
 * the background image by URL.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.viewholders.ImageTextViewHolder
import app.rv.holders.BaseScaleRenderer
import app.util2.CommonHelpers
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ResStatusDetailsRendererData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import com.application.zomato.R

class StatusDetailsRenderer: BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(ResStatusDetailsRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.res_item_status_details, parent, false)
        return ImageTextViewHolder(view)
    }

    override fun bindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        // The class given to the constructor is ResStatusDetailsRendererData, so this cast matches
        // the items the renderer is built for.
        val data = item as ResStatusDetailsRendererData
        val holder = viewHolder as ImageTextViewHolder?

        holder?.apply {
            // When restaurantBasicInfoData is null, both the title and description receive null
            // text values.
            title.setZTextDataDefault(ZTextData.create(27, data.restaurantBasicInfoData?.title,
                textColorAttr = android.R.attr.textColorPrimary))
            description.setZTextDataDefault(ZTextData.create(13, data.restaurantBasicInfoData?.subtitle,
                textColorAttr = android.R.attr.textColorSecondary))
            // The image load only happens when backgroundImage is non-null. Otherwise the
            // ImageView is left as it was.
            data.restaurantBasicInfoData?.backgroundImage?.let { resImage-> ZImageLoader.loadImageSimple(backgroundImage, resImage.url) }
        }

    }
}
