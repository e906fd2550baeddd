/*
 * Fragment that shows one tab's snippet items in a RecyclerView. The host sets listener and
 * tabItems, and when the view is created the fragment wires a custom grid layout manager, the
 * divider and spacing decorations and the adapter, loads the items and jumps to the first selected
 * episode. The adapter is created lazily on first access. The span lookup and both decorations
 * read items back from that same adapter by position, so all of them see whatever replaceItems
 * last loaded.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import app.snippets.imagetext.type20.ImageTextSnippetType20View
import app.ui.rv.snippets.ImageTextType20Renderer
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.ui.animation.ConfigurableSpacingDecoration

class TvShowDetailTabFragment : Fragment() {
    /**
     * Read only once, when the lazy adapter is first built, so it must be set before the adapter
     * is first accessed; later assignments do not reach the renderer.
     */
    var listener: TabListener? = null
    /**
     * Pushed to the adapter only in onViewCreated, so it must be assigned before the view is
     * created.
     */
    var tabItems: List<UniversalRvData> = emptyList()

    interface TabListener : ImageTextSnippetType20View.ImageTextSnippetType20Interaction

    /**
     * Held as a Lazy so the adapter and its two renderers are created on first use, not when the
     * fragment is constructed.
     */
    private val adapterLazy = lazy {
        UniversalAdapter(
            arrayOf(
                ImageTextType20Renderer(listener),
                ZTextViewItemDelegate(null)
            ).asList()
        )
    }

    val adapter by adapterLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate wrapped in ContextThemeWrapper to switch themes
        val wrapperContext: Context = ContextThemeWrapper(context, R.style.AppTheme)
        // The cloned inflater resolves theme attributes from AppTheme instead of the host
        // context's theme.
        val localInflater = inflater.cloneInContext(wrapperContext)
        return localInflater.inflate(R.layout.fragment_tv_show_detail_tab, container, false)
    }

    /**
     * Does nothing unless the layout's root view is itself a RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as? RecyclerView)?.run {
            val spanLookup = TvShowDetailTabFragmentSpanLookup(this@TvShowDetailTabFragment)
            // One lookup object serves as both span lookup and item lookup, so the column layout
            // follows the adapter's item at each position.
            layoutManager = TvShowDetailLayoutManager(
                spanLookup, this@TvShowDetailTabFragment.requireContext(), spanLookup, this@TvShowDetailTabFragment
            )
            (layoutManager as? LinearLayoutManager)?.apply { recycleChildrenOnDetach = true }
            setHasFixedSize(true)
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this@TvShowDetailTabFragment.context, R.anim.layout_animation_fall_down
            )
            this@TvShowDetailTabFragment.adapter.setRecycledViewPool(RecyclerView.RecycledViewPool())
            this.adapter = this@TvShowDetailTabFragment.adapter
            addItemDecoration(
                DividerItemDecoration(object : DividerItemDecoration.ColorProvider {
                    // Only BackgroundColorItem entries with a non-null bgColor get a color; other
                    // items, out-of-range positions or a detached fragment (null context) give
                    // null.
                    override fun colorForPosition(position: Int): Int? {
                        return this@TvShowDetailTabFragment.adapter.items.getOrNull(position)?.let {
                            when (it) {
                                is BackgroundColorItem -> it.bgColor?.let { bgColor ->
                                    this@TvShowDetailTabFragment.context?.getColorFromData(bgColor)
                                }
                                else -> null
                            }
                        }
                    }
                })
            )
            addItemDecoration(ConfigurableSpacingDecoration(object : ConfigurableSpacingDecoration.SpacingProvider {
                override fun getSpacingConfiguration(
                    position : Int,
                    view : View,
                    parent : RecyclerView
                ): SpacingConfiguration? {

                   // Only items that carry their own SpacingConfiguration get spacing; other items
                   // and out-of-range positions return null.
                   return when (val spacingHolderDataItem = this@TvShowDetailTabFragment.adapter.items.getOrNull(position)) {
                       is SpacingConfigurationHolder -> spacingHolderDataItem.spacingConfiguration
                       else -> null
                   }
                }
            }))

            // Items are loaded only here, so the decorations and lookups index into this list from
            // now on.
            this@TvShowDetailTabFragment.adapter.replaceItems(tabItems)

            // indexOfFirst gives -1 when no ImageTextSnippetDataType20 is selected, and that case
            // is filtered out so no scroll happens. For example, items [header, ep1, ep2 selected]
            // scroll to 2. The jump has no animation, unlike the layout manager's smooth scroll.
            tabItems.indexOfFirst {
                (it as? ImageTextSnippetDataType20)?.isSelected == true
            }.takeIf { selectedEpisodePosition ->
                selectedEpisodePosition != -1
            }?.let { selectedEpisodePosition ->
                scrollToPosition(selectedEpisodePosition)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
