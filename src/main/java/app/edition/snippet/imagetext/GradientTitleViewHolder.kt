/*
 * Holds the title and subtitle views of a gradient title row, plus a corner radius read once in
 * pixels from a dimension resource.
 */
package app.edition.snippet.imagetext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.ui.lib.atom.ZTextView

class GradientTitleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val titleView : ZTextView = view.findViewById(R.id.tv_edition_title_gradient)
    val subtitleView : ZTextView = view.findViewById(R.id.tv_edition_subtitle_gradient)
    val cornerRadius: Float = itemView.context.resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()
}
