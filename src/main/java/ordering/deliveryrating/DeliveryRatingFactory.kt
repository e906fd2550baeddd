/*
 * Renders OrderRatingData rows as delivery rating views. createViewHolder inflates the layout
 * without attaching it and creates one DeliveryRatingItem per holder around the factory's shared
 * rating listener. It sets that item as the binding's rating data and hands the binding and the
 * item to BaseViewHolder.
 */
package ordering.deliveryrating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.OrderDeliveryRatingItemBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.rating.OrderRatingData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import ui.rv.snap.BaseViewHolder

class DeliveryRatingFactory(val ratingListener: ZStarRatingBar.RatingChangeListener?) : DataBindingRenderer<OrderRatingData>(OrderRatingData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OrderDeliveryRatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item = DeliveryRatingItem(ratingListener)
        binding.setRatingData(item)
        return BaseViewHolder<OrderRatingData, DeliveryRatingItem>(binding, item)
    }

}
