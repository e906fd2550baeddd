/*
 * Holds the event name tag, found by id once when the holder is created, so binding code can use
 * it directly.
 */
package app.restaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZTag

class EventTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val eventNameTag : ZTag = itemView.findViewById(R.id.eventNameTag)
}
