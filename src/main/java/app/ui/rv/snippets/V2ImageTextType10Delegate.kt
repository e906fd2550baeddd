/*
 * Creates ZV2ImageTextSnippetType10 rows for V2ImageTextSnippetDataType10 items. The optional
 * interaction is passed into each view, and the width argument (default 1) is forwarded to
 * CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10.V2ImageTextType10Interaction as ImageTextType10Listener

class V2ImageTextType10Delegate(
    val interaction : ImageTextType10Listener? = null,
    width: Int = 1
) : CardWidthRenderer<V2ImageTextSnippetDataType10>(V2ImageTextSnippetDataType10::class.java, width) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType10> {
        // A null interaction is passed on as is, so a view built without a listener still renders.
        ZV2ImageTextSnippetType10(parent.context,interaction = this.interaction).apply {
            // Width comes from the items_per_screen_image_text_v2_type_10 dimension combined with
            // the base renderer's viewWidth, which is the width forwarded by this delegate's
            // constructor.
            applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_v2_type_10,
                viewWidth)
            return DelegatingViewHolder(this,this)
        }
    }
}
