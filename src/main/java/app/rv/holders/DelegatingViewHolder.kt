package app.rv.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.DataReceiver

/**
 * A [RecyclerView.ViewHolder] which delegates its data receiver.
 */
public open class DelegatingViewHolder<D>(
  v: View,
  public val delegate: DataReceiver<D>,
) : RecyclerView.ViewHolder(v), DataReceiver<D> {

  /**
   * Uses the view itself as the data receiver.
   */
  public constructor(v: View): this(v, v as DataReceiver<D>)

  /**
   * Delegates the data set call to [delegate]
   */
  override fun setData(data: D) {
    // The holder has no state of its own; all data goes straight to the delegate, which may be the
    // item view itself.
    delegate.setData(data)
  }
}
