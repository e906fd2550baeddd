/*
 * Forwards a tap on the type 47 card to its interaction, passing the item bound at tap time.
 */
package app.snippets.imagetext.type47

import android.view.View

internal class ImageTextType47ClickListener(
    val snippetView: ImageTextType47View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        snippetView.interaction?.onActionClick(snippetView.snippetData)
    }
}
