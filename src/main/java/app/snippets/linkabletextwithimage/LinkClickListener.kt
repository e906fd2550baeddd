package app.snippets.linkabletextwithimage

import android.view.View

/**
 * The title button's click: hands the view's bound data (null if nothing was bound) to its interaction.
 */
class LinkClickListener(private val view: LinkableTextWithImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onLinkClicked(view.data)
    }
}
