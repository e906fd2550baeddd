/*
 * Forwards a tap on the title link to the owning view's interaction, together with the view's
 * current data.
 */
package app.snippets.linkabletextwithimage

import android.view.View

internal class LinkClickListener constructor(private val view: LinkableTextWithImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.interaction?.onLinkClicked(view.data)
    }
}
