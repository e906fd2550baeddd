/*
 * Binds one event row by looking up its title, subtitle, timings, image and a nested tag list
 * once, when the holder is built. The tag list gets its own adapter, which starts with a single
 * renderer, so it shows items of the kind that renderer handles. The listener is only stored here,
 * for callers to report a chosen action string.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.restaurant.renderers.TableBookingTimingRenderer2
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.helper.GridItemDecoration
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class ResEventItemVH(itemView: View, val listener: EventActionListener?) :
    RecyclerView.ViewHolder(itemView) {

    val titleText: ZTextView = itemView.findViewById(R.id.title)
    val subtitleText: ZTextView = itemView.findViewById(R.id.subtitle)
    val eventTags: RecyclerView = itemView.findViewById(R.id.eventTags)
    val timingsText: ZTextView = itemView.findViewById(R.id.timings)
    val eventImage: ZRoundedImageView = itemView.findViewById(R.id.eventImage)
    val adapter: UniversalAdapter =
        UniversalAdapter(mutableListOf<BaseScaleRenderer<*, *>>(TableBookingTimingRenderer2()))

    interface EventActionListener {
        fun onActionSelected(action: String)
    }

    init {
        eventTags.apply {
            // Lets tag children draw into the list's padding instead of being clipped at its edge.
            clipToPadding = false
            // A one-span grid laid out horizontally, so tags sit in a single row that scrolls
            // sideways.
            layoutManager = GridLayoutManager(itemView.rootView.context, 1, RecyclerView.HORIZONTAL, false)
            // Qualified with the holder because inside apply the bare name would resolve to the
            // RecyclerView's own adapter property.
            adapter = this@ResEventItemVH.adapter
            addItemDecoration(
                GridItemDecoration(
                    context,
                    shouldApplyOffset = { it != RecyclerView.HORIZONTAL }
                )
            )
        }
    }

}
