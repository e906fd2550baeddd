/*
 * Forwards a tap on a filter container row to its view holder's listener with the holder's current
 * adapter position, but only when a container is bound and the holder still has a position.
 */
package filterv14.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

class ContainerClickListener (private val holder: FilterContainerViewHolder, private val container: FilterObject.FilterContainer?) : View.OnClickListener {
    override fun onClick(view: View?) {
        container?.let {
           (if (holder.adapterPosition == RecyclerView.NO_POSITION) null else container)?.let {
                holder.listener?.onContainerClicked(holder.adapterPosition,container)
            }
        }
    }
}
