package app.rv.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain [RecyclerView.ViewHolder] wrapping the given view.
 * @param v the view
 */
public open class SimpleViewHolder(v: View) : RecyclerView.ViewHolder(v)
