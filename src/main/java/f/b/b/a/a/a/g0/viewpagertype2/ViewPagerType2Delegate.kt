/*
 * Turns ViewPagerSnippetType2Data into list rows: each holder wraps a new
 * ViewPagerSnippetType2View, and the optional interaction given to the delegate reaches every view
 * it builds, or null when none was passed.
 */
package f.b.b.a.a.a.g0.viewpagertype2

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data

class ViewPagerType2Delegate(
    private val interaction: ViewPagerSnippetType2View.ViewPagerInteraction? = null
) : CardWidthRenderer<ViewPagerSnippetType2Data>(ViewPagerSnippetType2Data::class.java, 1) {

    // The snippet view both displays the data and receives it from the holder.
    override fun createViewHolder(parent: ViewGroup) =
        ViewPagerSnippetType2View(parent.context, interaction = interaction).let { view ->
            DelegatingViewHolder<ViewPagerSnippetType2Data>(view)
        }

}
