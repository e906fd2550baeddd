/*
 * Holds the image, title, subtitle and separator views of a vertical image-text row. They are
 * found once per holder, so an adapter can bind items without looking the views up again.
 */
package app.edition.snippet.imagetext

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.ui.lib.atom.ZTextView

class VerticalViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = itemView.findViewById(R.id.iv_edition_vertical)
    val titleText: ZTextView = itemView.findViewById(R.id.tv_edition_vertical_title)
    val subtitleText: ZTextView = itemView.findViewById(R.id.tv_edition_vertical_sub_title)
    val separator: View = itemView.findViewById(R.id.separator_edition_vertical_item)
}
