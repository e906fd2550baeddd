/*
 * Shows ZV2ImageTextSnippetDataType22 items, whose views contain a stepper. createViewHolder sizes
 * the snippet from the type 22 items-per-screen dimension and viewWidth, then returns a
 * DataViewHolder. rebindView handles ItemCount payloads: a count change updates the stored stepper
 * count and animates the stepper to match.
 */
package app.ui.rv.snippets

import app.rv.holders.DelegatingViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import app.ui.snippet.count.ItemCount
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextV2Type22Adapter(
    private val actionListener: ZV2ImageTextSnippetType22.ActionListener? = null,
    viewType: Int = 1
) :
    CardWidthRenderer<ZV2ImageTextSnippetDataType22>(ZV2ImageTextSnippetDataType22::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZV2ImageTextSnippetDataType22> {
        val snippet = ZV2ImageTextSnippetType22(parent.context, listener = actionListener)
        snippet.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_v2_type_22,
            viewWidth
        )
        return DataViewHolder(snippet, snippet)
    }

    override fun rebindView(
        data: ZV2ImageTextSnippetDataType22,
        c: DelegatingViewHolder<ZV2ImageTextSnippetDataType22>?,
        payloads: MutableList<Any>
    ) {
        // The base binding runs before the count payloads are applied.
        super.rebindView(data, c, payloads)
        (c?.itemView as? ZV2ImageTextSnippetType22)?.apply {
            payloads.forEach {
                // Payloads that are not ItemCount are skipped.
                if (it is ItemCount) {
                    // The bound data's count is updated alongside the view, so later reads of
                    // currentData match what the stepper shows. For example, an ItemCount of 3
                    // sets both to 3.
                    currentData?.stepperData?.count = it.count
                    findViewById<ZStepper>(R.id.stepper).setCountAnimated(it.count, true)
                }
            }
        }
    }
}
