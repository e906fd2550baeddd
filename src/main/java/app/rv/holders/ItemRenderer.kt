package app.rv.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * A helper class to assist with rendering a view inside a [RecyclerView].
 * It specifies which data it supports through [type].
 * @param <DATA> the data type.
 * @param <VH> the [RecyclerView.ViewHolder] that it can make.
 */
public abstract class ItemRenderer<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(public val type: Class<out DATA>) {

  /**
   * This creates the viewHolder.
   */
  public abstract fun createViewHolder(parent: ViewGroup): VH

  /**
   * Method to bind the view with given data.
   */
  public abstract fun bindView(item: DATA, viewHolder: VH?)

  /**
   * Any granular updates on the view can be done using the payloads. Does nothing by default.
   */
  public open fun rebindView(item: DATA, viewHolder: VH?, payloads: MutableList<Any>) {}

  /**
   * Hook for a recycled viewHolder. Does nothing by default.
   */
  public open fun recyclerViewHolder(viewHolder: VH?): Unit = Unit
}
