/*
 * Forwards a click to the view's interaction with whatever data the view holds at click time.
 */
package app.ui.snippet.imagetext45

import android.view.View

class ImageTextClickListener(private val snippetView: ImageTextSnippetView) : View.OnClickListener {
    override fun onClick(v: View?) {
        snippetView.interaction?.onSnippetClick(snippetView.data)
    }
}
