/*
 * Shows a titled snippet whose tabs each page through a list of items, with a notice and an action
 * button for the item chosen in the current tab. setData hands the data to setCurrentData, which
 * rebuilds the per-tab item selection map, the pager pages and the custom tab views. Page swipes
 * and item picks from ViewPagerType2ViewHolder come back through onPageSelected and updateItem;
 * both update selectedTabId and then refresh the button and notice from selectedItem. The current
 * selection is also written back into snippetData, and listeners learn of it through
 * ViewPagerInteraction.
 */
package f.b.b.a.a.a.g0.viewpagertype2

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2TabData
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getWindowBackgroundColor
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.atom.ZButton

class ViewPagerSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ViewPagerInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ViewPagerSnippetType2Data?>,
    ViewPagerType2ViewHolder.ViewPagerType2Listener {
    /**
     * Each of these getters calls findViewById again on every access, so they only resolve after
     * the layout is inflated in init.
     */
    private val root: LinearLayout
        get() = findViewById(R.id.root)
    private val top_space: View
        get() = findViewById(R.id.top_space)
    private val title: ZTextView
        get() = findViewById(R.id.title)
    private val title_space: View
        get() = findViewById(R.id.title_space)
    private val subtitle: ZTextView
        get() = findViewById(R.id.subtitle)
    private val tab_layout: TabLayout
        get() = findViewById(R.id.tab_layout)
    private val bottom_strip: View
        get() = findViewById(R.id.bottom_strip)
    private val view_pager: ViewPager
        get() = findViewById(R.id.view_pager)
    private val notice: ZTextView
        get() = findViewById(R.id.notice)
    private val action_button: ZButton
        get() = findViewById(R.id.action_button)


    /**
     * Shared with the view and mutated by it: setSelectedTabId and updateItem write selectedTabId
     * and selectedItemId back into this object.
     */
    var snippetData: ViewPagerSnippetType2Data? = null

    var tabAdapter = TabPagerAdapter()

    // Selected item id for each tab id
    private val selectedItemIds = HashMap<String, String>()
    /**
     * Empty until setCurrentData runs, so selectedTab and selectedItem find nothing before data
     * arrives.
     */
    private var selectedTabId = ""

    /**
     * Looks up the item id remembered for the given tab id in selectedItemIds, not a tab id.
     */
    override fun resolveTabId(tabId: String) = um.J2(selectedItemIds[tabId])

    /**
     * setSelectedTabId must run first: it copies the tab's old remembered item into snippetData,
     * which the two lines after it then overwrite with the newly picked item.
     */
    override fun updateItem(data: ViewPagerSnippetType2ItemData, tabId: String?) {
        setSelectedTabId(um.J2(tabId))
        selectedItemIds[selectedTabId] = um.J2(data.id)
        snippetData?.selectedItemId = um.J2(data.id)
        action_button?.setDataWithDefaults(data.button)
        notice?.setZTextDataDefault(
            ZTextData.create(24, data.notice, textColorAttr = android.R.attr.textColorSecondary)
        )
        interaction?.onZViewPagerSnippetType2ItemSelected(
            selectedTabId, selectedItemIds[selectedTabId]
        )
    }

    override fun getColorConfiguration() = snippetData?.colorConfigurationData

    /**
     * Null data is ignored, leaving the previous content on screen.
     */
    override fun setData(data: ViewPagerSnippetType2Data?) {
        data?.let {
            if(context != null) {
                setCurrentData(data)
            }
        }
    }

    /**
     * Inner class so instantiateItem can reach the outer context and pass the outer view as the
     * holder's listener.
     */
    inner class TabPagerAdapter : PagerAdapter() {

        val tabs = mutableListOf<ViewPagerSnippetType2TabData>()
        /**
         * Custom tab views by tab index; filled in setCurrentData and emptied on each
         * notifyDataSetChanged so they are rebuilt for new data.
         */
        val tabViews = SparseArray<View>()

        fun updateTabAlpha(view: View?, position: Int, selectedIndex: Int) {
            val tabName = view?.findViewById<TextView>(R.id.tab_title)
            tabName?.alpha = if (selectedIndex == position) 1f else 0.7f
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as View)
        }

        override fun getCount() = tabs.size

        /**
         * Supplies the TabLayout's default tab text; setCurrentData then covers it with a custom
         * view.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return um.J2(tabs.getOrNull(position)?.title?.text)
        }

        /**
         * A page already in the container under the tag equal to its position is reused instead of
         * inflated again; either way a new holder is bound to it with that tab's items.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view: View? = null
            if (container.findViewWithTag<View>(position) == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_section, null)
                view.layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                view.tag = position
                container.addView(view)
            } else {
                view = container.findViewWithTag(position)
            }
            val tabData = tabs.getOrNull(position)
            val type2Holder = ViewPagerType2ViewHolder(view!!, this@ViewPagerSnippetType2View, tabData?.items?.size ?: 1)
            type2Holder.adapter.replaceItems(tabData?.items ?: emptyList())
            type2Holder.tabData = tabData
            return view
        }

        /**
         * instantiateItem returns the page view itself as its key, so identity is plain equality.
         */
        override fun isViewFromObject(view: View, any: Any) = view == any

        override fun notifyDataSetChanged() {
            tabViews.clear()
            super.notifyDataSetChanged()
        }

        /**
         * Returning POSITION_NONE makes the pager discard and re-instantiate every page after
         * notifyDataSetChanged, so new tab data always reaches the pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * The layout must be inflated before any view getter runs, and the adapter set before
     * setupWithViewPager so the TabLayout can read its pages.
     */
    init {
        inflate(context, R.layout.layout_viewpager_type2, this)

        // Keeps up to three pages on each side of the current one alive, so their views are not
        // rebuilt while swiping.
        view_pager?.offscreenPageLimit = 3
        view_pager?.adapter = tabAdapter
        view_pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            // The tab id comes from snippetData.tabs by position, so the button and notice show
            // the item remembered for the tab swiped to.
            override fun onPageSelected(position: Int) {
                setSelectedTabId(um.J2(snippetData?.tabs?.getOrNull(position)?.id))
                action_button?.setDataWithDefaults(selectedItem?.button)
                notice?.setZTextDataDefault(ZTextData.create(24, selectedItem?.notice, textColorAttr = android.R.attr.textColorSecondary))

                // Handling item alpha for custom tab layout
                tabAdapter.let {
                    // Only the tab whose index equals the selected page keeps full alpha; all
                    // others fade to 0.7.
                    for (i in 0 until it.count) {
                        it.updateTabAlpha(it.tabViews[i], position, i)
                    }
                }
            }
        })

        tab_layout?.setupWithViewPager(view_pager)

        // Taps are forwarded only when the selected item has a button with a click action.
        action_button?.setOnClickListener {
            selectedItem?.button?.clickAction?.let {
                interaction?.onZViewPagerSnippetType2ButtonTapped(
                    it, selectedTabId, selectedItemIds[selectedTabId]
                )
            }
        }
    }

    /**
     * With fewer than two tabs the indicator is transparent, matching the hidden tab layout;
     * otherwise the configured color is used, then the accent color.
     */
    private val indicatorColor: Int
        get() = if (snippetData?.tabs?.size ?: 0 < 2) {
            ContextCompat.getColor(context, R.color.color_transparent)
        } else {
            context.getColorFromData(getColorConfiguration()?.indicatorColor) ?: context.getAccentColor()
        }

    /**
     * Keeps the local field and snippetData in step, and sets snippetData.selectedItemId to the
     * item remembered for that tab.
     */
    private fun setSelectedTabId(tabId: String) {
        selectedTabId = tabId
        snippetData?.selectedTabId = tabId
        snippetData?.selectedItemId = resolveTabId(selectedTabId)
    }

    /**
     * Order matters: the selection map is built before setSelectedTabId reads it, and the adapter
     * is notified before custom tab views are set, because the TabLayout rebuilds its tabs when
     * the adapter changes.
     */
    private fun setCurrentData(newData: ViewPagerSnippetType2Data) {
        snippetData = newData

        selectedItemIds.clear()

        snippetData?.tabs?.forEach {
            // Example: tabs A (default a1) and B (default b1), with selectedTabId B and
            // selectedItemId b2, give {A→a1, B→b2}; a blank selectedItemId would give B→b1.
            selectedItemIds[um.J2(it.id)] = if (snippetData?.selectedTabId == it.id && !snippetData?.selectedItemId.isNullOrBlank()) {
                um.J2(snippetData?.selectedItemId)
            } else {
                um.J2(it.defaultItemId)
            }
        }
        // A null selectedTabId falls back to defaultTabId.
        setSelectedTabId(snippetData?.selectedTabId ?: um.J2(snippetData?.defaultTabId))

        // indexOfFirst gives -1 when no tab id matches, in which case no tab title starts at full
        // alpha.
        val selectedTabIndex = snippetData?.tabs?.indexOfFirst { selectedTabId == it.id } ?: 0
        title?.setZTextDataDefault(
            ZTextData.create(27, snippetData?.title, textColorAttr = android.R.attr.textColorPrimary)
        )
        subtitle?.setZTextDataDefault(
            ZTextData.create(14, snippetData?.subtitle, textColorAttr = android.R.attr.textColorSecondary)
        )
        val hideTitle = snippetData?.subtitle?.text.isNullOrBlank() && snippetData?.title?.text.isNullOrBlank()
        // The space below the title is shown only when there is a title without a subtitle
        title_space?.visibility = if (snippetData?.subtitle?.text.isNullOrBlank() && !snippetData?.title?.text.isNullOrBlank()) VISIBLE else GONE
        tabAdapter.apply {
            val pagerTabs = snippetData?.tabs ?: emptyList()
            tabs.clear()
            tabs.addAll(pagerTabs)
            notifyDataSetChanged()
        }

        // A custom view is inflated only for indexes missing from tabViews; its tag is hidden when
        // the tag text is blank.
        snippetData?.tabs?.forEachIndexed { index, _ ->
            tab_layout?.getTabAt(index)?.let { tab ->
                tabAdapter.let { adapter ->
                    var tabView = adapter.tabViews.get(index)
                    if (tabView == null) {
                        tabView = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_tab_item, null).apply {
                            val tabItem = adapter.tabs.getOrNull(index)
                            findViewById<ZTextView>(R.id.tab_title)?.setZTextDataDefault(
                                ZTextData.create(24, tabItem?.title, textColorAttr = android.R.attr.textColorPrimary)
                            )
                            findViewById<ZTag>(R.id.tab_tag)?.setZTagData(
                                ZTagData.fromTagData(tabItem?.tag, fallBackColor = context.getAccentColor())
                            )
                            findViewById<ZTag>(R.id.tab_tag)?.visibility = if (tabItem?.tag?.tagText?.text.isNullOrBlank()) GONE else VISIBLE
                            adapter.updateTabAlpha(this, index, selectedTabIndex)
                        }
                        adapter.tabViews.put(index, tabView)
                    }
                    // The inflated view replaces the default tab view; setting it makes the tab
                    // show it.
                    tab.customView = tabView
                }
            }
        }
        tab_layout?.setSelectedTabIndicatorColor(indicatorColor)
        // One tab or none hides the tab row entirely.
        tab_layout?.visibility = if (snippetData?.tabs?.size ?: 0 < 2) GONE else VISIBLE
        view_pager?.currentItem = selectedTabIndex
        root?.setBackgroundColor(context.getColorFromData(getColorConfiguration()?.bgColor) ?: context.getWindowBackgroundColor())
        action_button?.setDataWithDefaults(selectedItem?.button)
        val indicatorBgColor = (context.getColorFromData(snippetData?.colorConfigurationData?.indicatorBgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_pink_100))
        bottom_strip?.setBackgroundColor(indicatorBgColor)
        // The strip under the tabs shows only with two or more tabs.
        bottom_strip?.visibility = if (tabAdapter.count > 1) VISIBLE else GONE
        // Both title and subtitle blank and fewer than two tabs means nothing sits above the
        // pager, so the top space is dropped.
        top_space?.visibility = if (hideTitle && snippetData?.tabs?.size ?: 0 < 2) GONE else VISIBLE
    }

    /**
     * Null when no tab id equals selectedTabId.
     */
    private val selectedTab: ViewPagerSnippetType2TabData? get() {
        return snippetData?.tabs?.firstOrNull {
            it.id == selectedTabId
        }
    }

    /**
     * Finds the item in the selected tab whose id equals that tab's remembered item id; null when
     * either is missing.
     */
    private val selectedItem: ViewPagerSnippetType2ItemData? get() {
        val selectedItemId = resolveTabId(selectedTabId)
        return selectedTab?.items?.firstOrNull {
            it.id == selectedItemId
        }
    }

    /**
     * Implemented by the host; gets the tab id and remembered item id on each item pick and button
     * tap.
     */
    interface ViewPagerInteraction {
        fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?)
        fun onZViewPagerSnippetType2ButtonTapped(clickAction: ActionItemData, tabId: String?, itemId: String?)
    }
}
