/*
 * Passes a text click to the adapter's interaction only when it implements SnippetInteraction;
 * otherwise the click is dropped.
 */
package app.restaurant.media.adapter

import app.feed.view.TextItemView

class CaptionForwarder(val owner: EditorialSnippetAdapter) : TextItemView.TextClickCallback {

    override fun onTextClick(text: String?) {
        (owner.interaction as? EditorialSnippetAdapter.SnippetInteraction)?.onTextClick(text)
    }
}
