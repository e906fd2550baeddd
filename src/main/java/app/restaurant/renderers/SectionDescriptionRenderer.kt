/*
 * Renders RestaurantSectionDescriptionData as a title and body: createViewHolder inflates
 * item_res_description into a TitleTextViewHolder, and bindView copies the data's title and text
 * into its two views.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.restaurant.viewholders.TitleTextViewHolder
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionDescriptionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.application.zomato.R

class SectionDescriptionRenderer : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(RestaurantSectionDescriptionData::class.java) {

    /**
     * Unlike the other scale renderers here, this bindView does not call super, and the safe calls
     * skip binding when the holder or either view is null.
     */
    override fun bindView(data: UniversalRvData, c: RecyclerView.ViewHolder?) {
        val rendererData = data as RestaurantSectionDescriptionData
        val holder = c as TitleTextViewHolder?
        holder?.title?.text = rendererData.title
        holder?.text?.text = rendererData.text
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TitleTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_res_description, parent, false))
    }
}
