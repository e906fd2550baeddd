/*
 * Forwards a type-35 image-text snippet click to the fragment's view model, passing the snippet's
 * click action and the snippet itself; with no view model, nothing happens.
 */
package instructions.listeners

import app.snippet.imagetext.type35.Type35ClickListener
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35

class ImageTextClickListener(private val fragment: InstructionsFragment): Type35ClickListener {

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35) {
        fragment.viewModel?.onActionItemClicked(data.clickAction, data)
    }
}
