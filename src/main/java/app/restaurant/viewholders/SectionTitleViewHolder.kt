/*
 * Caches a section header's title text, tag and date views, found by id when the holder is
 * created, so binding code can fill them directly.
 */
package app.restaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView

class SectionTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title : ZTextView = itemView.findViewById(R.id.title)
    val tagView : ZTag = itemView.findViewById(R.id.tagView)
    val date : ZTextView = itemView.findViewById(R.id.date)

}
