/*
 * Shows a progress row of fixed height in the cart list, using a holder with no bind logic. The
 * height comes from a dimension resource that is resolved to pixels when the view is created, so
 * every progress row made by one delegate has the same height.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillProgressData

/**
 * This is a dimension resource id, not a pixel value; createViewHolder converts it with
 * getDimensionPixelOffset.
 */
class CartBillProgressDelegate(
    private val progressHeight: Int = R.dimen.cart_bill_progress_height
) : BaseScaleRenderer<CartBillProgressData, RecyclerView.ViewHolder>(
    CartBillProgressData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.progress_view_holder_layout, parent, false)
        val params = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ResourceHelper.getDimensionPixelOffset(progressHeight)
        )
        view.layoutParams = params
        // The one inflated view is passed both as the holder's kept view and as its itemView.
        return ProgressViewHolder(view, view)
    }

    override fun bindView(
        item: CartBillProgressData,
        holder: RecyclerView.ViewHolder?
    ) {
        // Nothing is read from the item, so every progress row looks the same.
        super.bindView(item, holder)
    }

    class ProgressViewHolder(
        private val view: View, itemView: View
    ) : RecyclerView.ViewHolder(itemView)
}
