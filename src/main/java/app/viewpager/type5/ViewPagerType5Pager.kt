/*
 * Hosts the type 5 pages by building a ViewPagerType5Adapter from the item list. Its dismiss hook
 * has an empty body, so dismiss clicks on this snippet have no effect and no interaction object is
 * held.
 */
package app.viewpager.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.ViewPagerSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.ViewPagerSnippetType5ItemData

class ViewPagerType5Pager @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ZBaseViewPager<ViewPagerSnippetType5ItemData, ViewPagerSnippetType5Data, ViewPagerType5ItemView, ViewPagerType5Adapter>(ctx, attrs, defStyle) {
    override fun createAdapter(data: List<ViewPagerSnippetType5ItemData>) = ViewPagerType5Adapter(data)

    override fun onDismissClick2(snippetView: View) {
        // no dismiss action for this type
    }
}
