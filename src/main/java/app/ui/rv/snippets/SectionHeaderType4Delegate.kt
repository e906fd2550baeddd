/*
 * Creates the RecyclerView view holder for SectionHeaderType4Data items. It builds a
 * SectionHeaderType4View that receives the optional listener and gives it full-width,
 * content-height LinearLayout params. viewWidth is only forwarded to CardWidthRenderer, and
 * listener may be null.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippet.header.HeaderType4Listener
import app.snippet.header.SectionHeaderType4View
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data

class SectionHeaderType4Delegate(
    viewWidth: Int = 1,
    private val listener: HeaderType4Listener? = null,
) : CardWidthRenderer<SectionHeaderType4Data>(SectionHeaderType4Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<SectionHeaderType4Data> {
        val view = SectionHeaderType4View(
            context = parent.context,
            interaction = listener
        ).apply {
            // The params are LinearLayout params: width matches the parent and height wraps the
            // content.
            layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
        }
        return DelegatingViewHolder<SectionHeaderType4Data>(view)
    }
}
