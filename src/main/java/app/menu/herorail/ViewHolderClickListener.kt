package app.menu.herorail

import android.view.View

/**
 * Click listener that passes the view holder's current adapter position to the holder's listener.
 */
class ViewHolderClickListener(private val viewHolder: ClickableTextViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being removed
        // or rebound; it is passed on unchanged.
        viewHolder.listener.onItemClicked(viewHolder.adapterPosition)
    }
}
