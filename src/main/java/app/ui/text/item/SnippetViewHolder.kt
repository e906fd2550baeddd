/*
 * Looks up a snippet's images, texts, action buttons and rating by id once, at construction, so
 * binding code can reach them without searching again. All fields are non-null types, so building
 * the holder throws if the layout lacks any of these ids.
 */
package app.ui.text.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.ZMenuRating

internal class SnippetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val imageBig: ZRoundedImageView = itemView.findViewById(R.id.image_big)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val actionButton1: ZButton = itemView.findViewById(R.id.action_button_1)
    val actionButton2: ZButton = itemView.findViewById(R.id.action_button_2)
    val rating: ZMenuRating = itemView.findViewById(R.id.rating)
}
