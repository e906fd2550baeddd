/*
 * Supplies holders for ZTextSnippetType5Data by building a TextSnippetType5View in code and
 * wrapping it in a DelegatingViewHolder. No bindView is overridden here, so binding comes from the
 * inherited CardWidthRenderer code.
 */
package app.edition.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippets.texttype5.TextSnippetType5View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

class TextSnippetType5Delegate :
    CardWidthRenderer<ZTextSnippetType5Data>(ZTextSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZTextSnippetType5Data> {
        val view = TextSnippetType5View(parent.context)
        // A view built in code has no layout params, so they are set here: the snippet fills its
        // parent's width and wraps its content's height.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DelegatingViewHolder(view)
    }

}
