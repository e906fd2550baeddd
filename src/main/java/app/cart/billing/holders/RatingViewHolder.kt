/*
 * Looks up its four views as nullable properties. A layout that lacks any of these ids still
 * builds the holder, and callers must null-check each view before using it.
 */
package app.cart.billing.holders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.RatingSnippetItem

/**
 * ViewHolder showing a title, subtitle, rating snippet and image.
 */
class RatingViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val ratingView: RatingSnippetItem? = itemView.findViewById(R.id.ratingSnippet)
    val imageView: ImageView? = itemView.findViewById(R.id.image)

}
