/*
 * A WindowAwareViewHolder that hands the view and data receiver to its base class and forwards
 * primary and secondary actions to the presenter it keeps privately. The constructor does not
 * require the presenter to be the same object as the view or listener; the delegate simply passes
 * the same one.
 */
package app.ui.rv.snippets

import android.view.View
import app.rv.holders.WindowAwareViewHolder
import ui.snippet.imagetextv2.ImageTextType7V2View as V2ImageTextType7Presenter
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

class V2ImageTextType7ViewHolder(
    private val presenter: V2ImageTextType7Presenter,
    view: View,
    listener: DataReceiver<ZV2ImageTextSnippetDataType7>
): WindowAwareViewHolder<ZV2ImageTextSnippetDataType7>(view , listener) {
    override fun onPrimaryAction() {
        presenter.onPrimaryAction()
    }

    override fun onSecondaryAction() {
        presenter.onSecondaryAction()
    }
}
