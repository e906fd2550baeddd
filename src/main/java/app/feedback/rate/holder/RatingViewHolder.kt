/*
 * Holds the title, header title and star rating bar views of a star-rating row together with a
 * RatingListener. The holder itself attaches no handler to the bar.
 */
package app.feedback.rate.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * ViewHolder for the star rating bar snippet.
 */
class RatingViewHolder(view: View, val listener: RatingListener?) :
    RecyclerView.ViewHolder(view){
    val rootView: View = view
    val titleView: ZTextView? = view.findViewById(R.id.title)
    /**
     * Nullable, so a layout without ratingBar still builds a holder.
     */
    val ratingBar: ZStarRatingBar? = view.findViewById(R.id.ratingBar)
    val headerTitle: ZTextView? = view.findViewById(R.id.header_title)


    interface RatingListener {
        // Receives the chosen star count as an int.
        fun onStarSelected(rating: Int)
    }
}
