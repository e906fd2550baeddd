/*
 * Holds the title, label and line background views of a filter container row, and the listener
 * that ContainerClickListener calls with the row's position and container when the row is tapped.
 */
package filterv14.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.atom.ZTextView

class FilterContainerViewHolder(viewGroup: ViewGroup,val listener: ContainerListener? = null) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_filter_v14_container_item, viewGroup, false)) {
    val titleText = itemView.findViewById<ZTextView>(R.id.title)
    val labelText = itemView.findViewById<ZTextView>(R.id.label)
    val lineBackground = itemView.findViewById<View>(R.id.lineBackground)

    /**
     * Receives the adapter position together with a non-null container.
     */
    interface ContainerListener {
        fun onContainerClicked(position:Int, container: FilterObject.FilterContainer)
    }
}
