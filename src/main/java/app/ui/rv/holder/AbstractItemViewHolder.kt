/*
 * Base holder whose subclasses must supply a reset, label binding with a default color, and data
 * binding.
 */
package app.ui.rv.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractItemViewHolder(itemView : ViewGroup) : RecyclerView.ViewHolder(itemView){
    abstract fun reset()
    abstract fun bindLabel(data : Any?, defaultColor : String?)
    abstract fun bindData(data : Any?)
}
