/*
 * Builds the view holder for ViewPagerSnippetType4Data. A new ViewPagerType4Pager first gets the
 * factory's interaction, then takes the parent's full width with its height wrapping its content,
 * and is finally wrapped in a DelegatingViewHolder. Because the interaction is set before the
 * holder is returned, dismiss clicks reach it from the start.
 */
package app.viewpager.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4Data

class ViewPagerType4Factory(val interaction: ViewPagerType4Pager.Interaction) :
    CardWidthRenderer<ViewPagerSnippetType4Data>(ViewPagerSnippetType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ViewPagerSnippetType4Data> {
        return ViewPagerType4Pager(parent.context).apply {
            setInteraction(this@ViewPagerType4Factory.interaction)
        }.run {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            DelegatingViewHolder<ViewPagerSnippetType4Data>(this, this)
        }
    }
}
