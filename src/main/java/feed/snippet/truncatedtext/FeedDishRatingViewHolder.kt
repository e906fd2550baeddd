/*
 * Wraps an item view in a RecyclerView holder and adds no fields, bindings or click handling.
 */
package feed.snippet.truncatedtext

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FeedDishRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
