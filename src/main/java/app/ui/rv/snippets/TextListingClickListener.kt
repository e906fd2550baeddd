/*
 * Forwards a row click to the holder's interaction with the item last stored in holder.data.
 * Nothing happens when either one is null.
 */
package app.ui.rv.snippets

import android.view.View

internal class TextListingClickListener(
    private val holder: TextListingDelegate.TextListingViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.data?.let { holder.interaction?.onTextListingClicked(it) }
    }
}
