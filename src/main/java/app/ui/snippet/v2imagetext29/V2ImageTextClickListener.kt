/*
 * Holds the item it was built with and, when clicked, forwards that fixed item, possibly null, to
 * the view's interaction.
 */
package app.ui.snippet.v2imagetext29

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

public class V2ImageTextClickListener(
    private val snippetView: V2ImageTextSnippetView,
    private val data: V2ImageTextSnippetDataType29?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        snippetView.interaction?.onSnippetClick(data)
    }
}
