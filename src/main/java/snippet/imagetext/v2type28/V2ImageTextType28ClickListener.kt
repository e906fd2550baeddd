/*
 * Forwards a click to the owner's current listener, passing the data captured when this listener
 * was created, which may be null.
 */
package snippet.imagetext.v2type28

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28

class V2ImageTextType28ClickListener(
    val owner: V2ImageTextType28View,
    val data: V2ImageTextSnippetDataType28?
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.interaction?.onV2ImageTextType28Click(data)
    }
}
