/*
 * Caches a row's title and description text views and its rounded background image. Each is found
 * by id once, at construction, so binding code can reuse them.
 */
package app.restaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class ImageTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title : ZTextView = itemView.findViewById(R.id.title)
    val description : ZTextView = itemView.findViewById(R.id.description)
    val backgroundImage : ZRoundedImageView = itemView.findViewById(R.id.backgroundImage)
}
