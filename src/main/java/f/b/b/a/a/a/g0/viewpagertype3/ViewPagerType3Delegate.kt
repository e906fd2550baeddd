/*
 * Turns ViewPagerSnippetType3Data into list rows: each holder wraps a new ZViewPagerSnippetType3
 * that receives this delegate's interaction and fills the parent's width with a content-sized
 * height.
 */
package f.b.b.a.a.a.g0.viewpagertype3

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ZViewPagerSnippetType3

class ViewPagerType3Delegate(private val interaction: ZViewPagerSnippetType3.Interaction) : CardWidthRenderer<ViewPagerSnippetType3Data>(ViewPagerSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup) =
        ZViewPagerSnippetType3(parent.context).apply {
            // The qualified this is needed because inside apply a bare this refers to the snippet
            // view.
            this.interactionListener = this@ViewPagerType3Delegate.interaction
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.let { view ->
            DelegatingViewHolder<ViewPagerSnippetType3Data>(view, view)
        }
}
