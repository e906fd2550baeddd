/*
 * On click, passes the holder's currently bound item to its listener; skips the call when none is
 * bound.
 */
package app.ui.rv.snippets

import android.view.View

class TextTagClickHandler(
    private val viewHolder: TextTagSnippetRenderer.TextTagViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.currentItem?.let { clickedItem ->
            viewHolder.clickListener?.onTagClicked(clickedItem)
        }
    }
}
