package app.fw.ordering.sdk.orderstatus.rv.items.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.AppRatingBindingBase
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.apprating.AppRatingRvData
import ordering.apprating.AppRatingItem
import ui.rv.snap.BaseViewHolder

/**
 * Renders the app-rating prompt that the order status list shows once the order is rated
 * (app_rating_rv_item); the prompt steps through its texts by itself and has no listener.
 */
class RvItemRatingFactory : DataBindingRenderer<AppRatingRvData>(AppRatingRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AppRatingBindingBase>(
            LayoutInflater.from(parent.context), R.layout.app_rating_rv_item, parent, false
        )
        val item = AppRatingItem()
        binding.setVariable(151, item)
        return BaseViewHolder<AppRatingRvData, AppRatingItem>(binding, item)
    }
}
