/*
 * Type 12 image-text snippet listener whose click handler does nothing, so taps on such snippets
 * are ignored.
 */
package app.edition.dashboard.listener

import app.ui.snippet.imagetext.type12.ImageTextType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

class SnippetClickListener() : ImageTextType12View.ImageTextType12Listener {

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
     // nothing to do on snippet click
    }
}
