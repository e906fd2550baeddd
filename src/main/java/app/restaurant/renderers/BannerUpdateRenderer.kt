/*
 * Builds the RecyclerView holder for banner-update rows. It inflates the banner layout, binds it
 * with a new BannerUpdateViewModel, and pairs that binding with the same view model in a
 * BaseViewHolder for ItemResBannerUpdateData items.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.detail.BannerUpdateViewModel
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.SingleItemBinding
import app.util2.CommonHelpers
import com.application.zomato.newRestaurant.viewmodel.ItemResBannerUpdateData
import ui.rv.snap.BaseViewHolder
import com.application.zomato.R

class BannerUpdateRenderer : DataBindingRenderer<ItemResBannerUpdateData>(ItemResBannerUpdateData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.item_res_update_banner, parent, false)
        val itemBinding = SingleItemBinding.bind(view)
        itemBinding.item = BannerUpdateViewModel()
        // The view model is read back from the binding, so the holder and the layout refer to one
        // instance.
        return BaseViewHolder<ItemResBannerUpdateData, BannerUpdateViewModel>(itemBinding, itemBinding.item)
    }
}
