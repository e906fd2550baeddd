/*
 * Holds the views of one type 1 image-text row for a RecyclerView adapter, looked up once per
 * holder. backgroundView is the root view itself, and cornerRadius is the mini spacing in pixels.
 */
package app.edition.snippet.imagetext

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.ui.lib.atom.ZTextView

class Type1ViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view) {
    val backgroundView: View = view
    val imageView: ImageView = itemView.findViewById(R.id.iv_edition_type_1)
    val titleText: ZTextView = itemView.findViewById(R.id.tv_edition_type_1_title)
    val subtitleText: ZTextView = itemView.findViewById(R.id.tv_edition_type_1_subtitle)
    val cornerRadius: Float = itemView.context.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_mini
    ).toFloat()
}
