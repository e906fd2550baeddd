/*
 * Renders type-1 pager snippet data as cards. Each holder wraps one ZViewPagerSnippetType1 view
 * built with the optional click interaction, and the card-width base receives the data class and
 * the value 1.
 */
package ui.viewpager.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1

class Type1Delegate(val clickListener: ZViewPagerSnippetType1.Interaction? = null) :
    CardWidthRenderer<ViewPagerSnippetType1Data>(
        ViewPagerSnippetType1Data::class.java,
        1
    ) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ViewPagerSnippetType1Data> {
        val viewView = ZViewPagerSnippetType1(parent.context, interaction = clickListener)
        // The same snippet view fills both constructor arguments of the delegating holder.
        return DelegatingViewHolder<ViewPagerSnippetType1Data>(viewView, viewView)
    }
}
