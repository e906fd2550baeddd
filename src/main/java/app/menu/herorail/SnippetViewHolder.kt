/*
 * Holds the title, two subtitle lines and tag views of a snippet row, found once when the holder
 * is created, and marks the holder with Marker2.
 */
package app.menu.herorail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.Marker2
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView

class SnippetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Marker2 {
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    /**
     * Looked up by the subtitle1 id, the second subtitle line below subtitleView.
     */
    val subtitleTwoView: ZTextView = itemView.findViewById(R.id.subtitle1)
    val tagView: ZTag = itemView.findViewById(R.id.tag)
}
