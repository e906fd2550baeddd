/*
 * Holds a row's button and the listener for its clicks. ButtonClickHandler calls onItemClick with
 * the bound data and the holder's adapter position.
 */
package app.edition.snippet.imagetext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.ui.lib.atom.ZButton

class EditionButtonViewHolder(view: View, val interaction: ButtonClickListener) : RecyclerView.ViewHolder(view) {
    val button : ZButton = itemView.findViewById(R.id.btn_edition_item)

    interface ButtonClickListener {
        fun onItemClick(data: EditionButtonData, position: Int)
    }
}
