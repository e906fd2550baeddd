/*
 * Builds the view holder for ViewPagerSnippetType5Data. A new ViewPagerType5Pager takes the
 * parent's full width with its height wrapping its content, and is wrapped in a
 * DelegatingViewHolder. No interaction is attached, since this pager's dismiss hook does nothing.
 */
package app.viewpager.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.ViewPagerSnippetType5Data

class ViewPagerType5Factory : CardWidthRenderer<ViewPagerSnippetType5Data>(ViewPagerSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ViewPagerSnippetType5Data> {
        return ViewPagerType5Pager(parent.context).run {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            DelegatingViewHolder<ViewPagerSnippetType5Data>(this)
        }
    }
}
