/*
 * Adapts the snippet interaction interface to the fragment: each callback is passed through
 * unchanged, snippet data and null included.
 */
package app.common.media.kit.reviews.write

import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10.V2ImageTextType10Interaction

/**
 * Taps on the write-review list's snippets, handed to the fragment that shows them.
 */
class RendererInteraction(private val fragment: WriteReviewFragment) : V2ImageTextType10Interaction {

    /**
     * Action taps reach the fragment's handler of the same name.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        fragment.onImageTextType7V10ActionClick(data)
    }

    /**
     * Bottom button taps likewise; this class keeps no state.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        fragment.onBottomButtonClicked(data)
    }
}
