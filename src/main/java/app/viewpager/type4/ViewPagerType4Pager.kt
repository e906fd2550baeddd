/*
 * Hosts the type 4 pages by building a ViewPagerType4Adapter from the item list and forwarding
 * banner dismiss clicks to an Interaction. The interaction stays null until setInteraction is
 * called, and a dismiss click before then does nothing.
 */
package app.viewpager.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4ItemData

class ViewPagerType4Pager @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ZBaseViewPager<ViewPagerSnippetType4ItemData, ViewPagerSnippetType4Data, ViewPagerType4ItemView, ViewPagerType4Adapter>(ctx, attrs, defStyle) {

    /**
     * ViewPagerType4Factory sets this right after construction. Only one listener is kept, and a
     * later setInteraction call replaces it.
     */
    private var interaction: Interaction? = null

    override fun createAdapter(data: List<ViewPagerSnippetType4ItemData>) = ViewPagerType4Adapter(data)

    override fun onDismissClick2(snippetView: View) {
        interaction?.onViewPagerSnippetType4BannerDismissClick()
    }

    fun setInteraction(interactionImpl: Interaction) {
        interaction = interactionImpl
    }

    interface Interaction {
        fun onViewPagerSnippetType4BannerDismissClick()
    }
}
