/*
 * Builds a V2ImageTextSnippetView for V2ImageTextSnippetDataType32 and, when an alignment is
 * given, sets its text gravity once at creation. Alignment is therefore fixed for the lifetime of
 * this delegate. Payload updates go through rebindView, which pushes data straight into the view
 * after the base handling.
 */
package app.ui.rv.snippets

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import snippets.imagetext.v2type32.V2ImageTextSnippetListener
import snippets.imagetext.v2type32.V2ImageTextSnippetView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

/**
 * Full-width, wrap-height card; payload rebinds apply fresh data without a full bind. With an
 * [alignment], the card's title and subtitles are aligned that way.
 */
class V2ImageTextType32Delegate(
    private val callback: V2ImageTextSnippetListener? = null,
    private val alignment: TextData.ALIGNMENT? = null
) : CardWidthRenderer<V2ImageTextSnippetDataType32>(
    V2ImageTextSnippetDataType32::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType32> {
        val view = V2ImageTextSnippetView(parent.context, interaction = callback)
        // Layout params are set by hand because a view built in code has none before RecyclerView
        // measures it.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        alignment?.let {
            // The when covers all three alignment values, each mapped to a horizontal gravity.
            val gravity = when (it) {
                TextData.ALIGNMENT.left -> Gravity.START
                TextData.ALIGNMENT.right -> Gravity.END
                TextData.ALIGNMENT.center -> Gravity.CENTER_HORIZONTAL
            }
            // The ids are used exactly as declared; any id the view lacks is skipped by the safe
            // call.
            listOf(R.id.title, R.id.subtile1, R.id.subtile2).forEach { id -> view.findViewById<ZTextView>(id)?.gravity = gravity }
        }
        return DelegatingViewHolder(view, view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType32,
        c: DelegatingViewHolder<V2ImageTextSnippetDataType32>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first. Then every payload that is a V2ImageTextSnippetDataType32
        // is applied in list order, so the last one wins, and other payload types are ignored.
        super.rebindView(item, c, payloads)
        for (payload in payloads) {
            if (payload is V2ImageTextSnippetDataType32) {
                (c?.itemView as? V2ImageTextSnippetView)?.setData(payload)
            }
        }
    }

}
