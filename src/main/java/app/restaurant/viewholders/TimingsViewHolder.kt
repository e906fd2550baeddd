/*
 * Holds the timings card views, found once by id, and sets up its horizontal timings list at
 * construction. The list has its own UniversalAdapter with a single TableBookingTimingRenderer,
 * which shares the interaction listener, and the adapter is exposed as a property.
 * TableBookingClickListener reaches the listener through this holder.
 */
package app.restaurant.viewholders

import app.restaurant.renderers.TableBookingTimingRenderer
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.GridItemDecoration
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class TimingsViewHolder(itemView: View, restaurantInteractionListener: com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {
    val interactionListener: com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl = restaurantInteractionListener
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle1: ZTextView = itemView.findViewById(R.id.subtitle1)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val subtitleView: LinearLayout = itemView.findViewById(R.id.subtitleView)
    val timingsRecyclerView: ZTouchInterceptRecyclerView = itemView.findViewById(R.id.rvTimings)
    val actionButton: ZButton = itemView.findViewById(R.id.actionButton)

    /**
     * Must stay above init: Kotlin runs property initializers and init blocks in declaration
     * order, and init attaches this adapter.
     */
    val adapter = UniversalAdapter(
        listOf(
            TableBookingTimingRenderer(restaurantInteractionListener)
        )
    )
    /**
     * The cast throws if btnParent is not a LinearLayout.
     */
    val btnParent = itemView.findViewById(R.id.btnParent) as LinearLayout

    init {
        timingsRecyclerView.apply {
            // The qualified this is required; inside apply a bare adapter means the RecyclerView's
            // own property, so the line would assign it to itself.
            adapter = this@TimingsViewHolder.adapter
            addItemDecoration(GridItemDecoration(context))
            // Lets items draw into the list's padding while scrolling.
            clipToPadding = false
            // One span with HORIZONTAL orientation gives a single row that scrolls sideways.
            layoutManager = GridLayoutManager(itemView.rootView.context, 1,
                GridLayoutManager.HORIZONTAL,false)
        }
    }
}
