/*
 * Caches a row's title and body text views once at construction so binding code can fill them
 * directly.
 */
package app.restaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZTextView

class TitleTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: ZTextView = itemView.findViewById(R.id.title)
    val text: ZTextView = itemView.findViewById(R.id.text)
}
