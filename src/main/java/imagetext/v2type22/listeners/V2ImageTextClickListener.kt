/*
 * Passes a view click to the snippet's listener along with the snippet's current data; if there is
 * no current data, the click is ignored.
 */
package imagetext.v2type22.listeners

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22

class V2ImageTextClickListener(private val snippet: ZV2ImageTextSnippetType22): View.OnClickListener {

    override fun onClick(v: View?) {
        snippet.currentData?.let { snippet.listener?.onZV2ImageTextSnippetType22Clicked(it) }
    }
}
