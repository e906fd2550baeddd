/*
 * Supplies a loading shimmer row for RefreshMenuShimmerData. It only inflates refresh_menu_shimmer
 * into a SimpleViewHolder and adds no binding of its own.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData

class RefreshMenuShimmerDelegate : BaseScaleRenderer<RefreshMenuShimmerData, SimpleViewHolder>(
  RefreshMenuShimmerData::class.java,
) {

  override fun createViewHolder(parent: ViewGroup): SimpleViewHolder =
    SimpleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.refresh_menu_shimmer, parent, false))
}
