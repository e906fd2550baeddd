/*
 * Plugs ViewPagerType6View into a recycler list as a delegating view holder for
 * ViewPagerSnippetType6Data, forwarding the optional interaction callback to every view it
 * creates.
 */
package app.viewpager.type6

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

class ViewPagerType6Renderer(
    private val interaction: ViewPagerType6View.ViewPagerType6Interaction? = null
) : CardWidthRenderer<ViewPagerSnippetType6Data>(
    ViewPagerSnippetType6Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ViewPagerSnippetType6Data> {
        val context = parent.context
        val view = ViewPagerType6View(context, interaction = interaction)
        // Full parent width, height sized by content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DelegatingViewHolder(view)
    }

    /**
     * Points the renderer's click handling at the bottom container button, not at the whole card.
     */
    override fun getClickView(view: View): View? {
        return view.findViewById(R.id.bottomContainerButton)
    }
}
