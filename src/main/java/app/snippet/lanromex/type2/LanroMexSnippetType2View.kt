/*
 * Shows a titled card with a swipeable pager of tabs, each tab page listing selectable items, plus
 * one action button and a notice line that follow the item chosen in the current tab. setData
 * fills a per-tab map of chosen item ids, sets the current tab, styles the header, hands the tab
 * list to the inner pager adapter and builds a custom view for each TabLayout tab. Page swipes and
 * item picks both go through the selectedTabId setter, which writes the tab and its remembered
 * item back into the data object. Item picks arrive from the page view holders through
 * onItemChanged, and button taps and item picks are reported to the optional Interaction.
 */
package app.snippet.lanromex.type2

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.navigation.WrapContentViewPager
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2ColorConfigurationData
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2ItemData
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2TabData
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getWindowBackgroundColor
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import java.util.HashMap

/**
 * Hosts the pager and acts as the callback target for the view holders that each tab page creates.
 */
class LanroMexSnippetType2View @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0,
        var interaction: Interaction? = null) : FrameLayout(context, attrs, defStyle, defStyleRes),
        DataReceiver<LanroMexSnippetType2Data>,
        LanroMexType2ViewHolder.LanroMexType2Interaction {

    /**
     * Callbacks to the host; each passes the current tab id and the item id remembered for that
     * tab, either of which may be empty.
     */
    interface Interaction {
        fun onZLanroMexSnippetType2ButtonTapped(actionItemData: ActionItemData?, tabId: String?, itemId: String?)
        fun onZLanroMexSnippetType2ItemSelected(tabId: String?, itemId: String?)
    }

    /**
     * Maps each tab id to the item id chosen in it, so switching tabs and back restores the
     * earlier pick; rebuilt from scratch on every setData.
     */
    private val selectedItemIds = HashMap<String, String>()
    private val pagerAdapter = TabPagerAdapter()
    private var currentData: LanroMexSnippetType2Data? = null

    // Keeps the data's selected tab and item in step with the view
    private var selectedTabId = ""
        set(value) {
            field = value
            currentData?.selectedTabId = value
            currentData?.selectedItemId = resolveTabId(field)
        }

    /**
     * Null when no data is bound or no tab has the current id.
     */
    private val selectedTab: LanroMexSnippetType2TabData?
        get() = currentData?.tabs?.find { it.id == selectedTabId }

    /**
     * Hides the tab indicator by making it transparent when there are fewer than two tabs;
     * otherwise uses the configured indicator color, falling back to the theme accent color.
     */
    private val indicatorColor: Int
        get() {
            val color: Int = run {
                val size = currentData?.tabs?.size ?: 0
                if (size < 2) {
                    ContextCompat.getColor(context, R.color.color_transparent)
                } else {
                    context.getColorFromData(getColorConfiguration()?.indicatorColor) ?: context.getAccentColor()
                }
            }
            return color
        }

    /**
     * Looks up the remembered item id for the current tab and finds that item in the tab's list;
     * null if nothing matches.
     */
    private val selectedItem: LanroMexSnippetType2ItemData?
        get() {
            val selectedItemId = resolveTabId(selectedTabId)
            return selectedTab?.items?.find { it.id == selectedItemId }
        }

    init {
        View.inflate(context, R.layout.layout_viewpager_type2, this)
        // Keeps up to three pages on each side of the current one alive, so nearby tab pages are
        // not recreated on every swipe.
        findViewById<WrapContentViewPager>(R.id.view_pager)?.offscreenPageLimit = 3
        findViewById<WrapContentViewPager>(R.id.view_pager)?.adapter = pagerAdapter
        // On a swipe, the newly shown tab becomes current and the button and notice switch to the
        // item remembered for that tab; tab titles are dimmed except the selected one.
        findViewById<WrapContentViewPager>(R.id.view_pager)?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A position with no matching tab yields an empty tab id.
                selectedTabId = currentData?.tabs?.getOrNull(position)?.id.orEmpty()
                findViewById<ZButton>(R.id.action_button)?.setDataWithDefaults(selectedItem?.button)
                findViewById<ZTextView>(R.id.notice)?.setZTextDataDefault(
                        ZTextData.create(24, selectedItem?.notice, colorAttr = android.R.attr.textColorSecondary))
                pagerAdapter.run {
                    for (i in 0 until count) {
                        updateTabAlpha(tabViews[i], position, i)
                    }
                }
            }
        })

        // Linking the tab layout to the pager makes it build one tab per adapter page from
        // getPageTitle and rebuild them when the adapter reports a change, which lets
        // setCurrentData fetch tabs by index after submitting the list.
        findViewById<ZTabsLayout>(R.id.tab_layout)?.setupWithViewPager(findViewById<WrapContentViewPager>(R.id.view_pager))
        findViewById<ZButton>(R.id.action_button)?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                // Taps do nothing unless the selected item's button carries a click action.
                selectedItem?.button?.clickAction?.let {
                    interaction?.onZLanroMexSnippetType2ButtonTapped(it, selectedTabId, selectedItemIds[selectedTabId])
                }
            }
        })
    }

    override fun setData(data: LanroMexSnippetType2Data) {
        if (data == null || context == null) {
            return
        }
        setCurrentData(data)
    }

    /**
     * Returns the item id remembered for the given tab id, or an empty string when the map has no
     * entry.
     */
    override fun resolveTabId(tabId: String): String {
        return selectedItemIds[tabId].orEmpty()
    }

    /**
     * Called from a tab page when the user picks an item; records it as that tab's choice,
     * refreshes the button and notice, then notifies the host.
     */
    override fun onItemChanged(item: LanroMexSnippetType2ItemData, tabId: String?) {
        selectedTabId = tabId.orEmpty()
        selectedItemIds[selectedTabId] = item.id.orEmpty()
        // Needed because the setter on the line above copied the map's previous entry into the
        // data before the map was updated.
        currentData?.selectedItemId = item.id.orEmpty()

        findViewById<ZButton>(R.id.action_button)?.setDataWithDefaults(item.button)
        findViewById<ZTextView>(R.id.notice)?.setZTextDataDefault(
                ZTextData.create(24, item.notice, colorAttr = android.R.attr.textColorSecondary))
        interaction?.onZLanroMexSnippetType2ItemSelected(selectedTabId, selectedItemIds[selectedTabId])
    }

    override fun getColorConfiguration(): LanroMexSnippetType2ColorConfigurationData? {
        return currentData?.colorConfigurationData
    }

    /**
     * Rebinds the whole view; the map must be filled before selectedTabId is assigned, because its
     * setter reads the map to set the data's selected item id.
     */
    private fun setCurrentData(data: LanroMexSnippetType2Data) {
        currentData = data
        selectedItemIds.clear()
        // Example: tabs A (default a1) and B (default b1), with data selectedTabId B and
        // selectedItemId b3, give {A: a1, B: b3}; if selectedItemId were blank, B would get b1.
        currentData?.tabs?.forEach {
            selectedItemIds[it.id.orEmpty()] =
                    if (currentData?.selectedTabId == it.id && currentData?.selectedItemId.orEmpty().isNotBlank())
                        currentData?.selectedItemId.orEmpty()
                    else it.defaultItemId.orEmpty()
        }
        // The default tab is used only when the data's selectedTabId is null; an empty string is
        // kept as is.
        selectedTabId = currentData?.selectedTabId ?: currentData?.defaultTabId.orEmpty()

        findViewById<LinearLayout>(R.id.root)?.setBackgroundColor(context.getColorFromData(getColorConfiguration()?.bgColor) ?: context.getWindowBackgroundColor())
        findViewById<ZTextView>(R.id.title)?.setZTextDataDefault(
                ZTextData.create(27, currentData?.title, colorAttr = android.R.attr.textColorPrimary))
        findViewById<ZTextView>(R.id.subtitle)?.setZTextDataDefault(
                ZTextData.create(14, currentData?.subtitle, colorAttr = android.R.attr.textColorSecondary))
        findViewById<ZButton>(R.id.action_button)?.setDataWithDefaults(selectedItem?.button)
        // The gap under the title appears only when there is a title but no subtitle.
        findViewById<Space>(R.id.title_space)?.visibility = if (currentData?.subtitle?.text.isNullOrBlank()
                && currentData?.title?.text.isNullOrBlank().not()) View.VISIBLE else View.GONE
        // The top gap appears when there is a title, a subtitle or more than one tab.
        findViewById<Space>(R.id.top_space)?.visibility = if (currentData?.title?.text.isNullOrBlank().not()
                || currentData?.subtitle?.text.isNullOrBlank().not()
                || (currentData?.tabs?.size ?: 0) > 1) View.VISIBLE else View.GONE

        // Falls back to 0 only when the data has no tab list at all.
        val currentIndex = currentData?.tabs?.indexOfFirst { it.id == selectedTabId } ?: 0
        pagerAdapter.apply {
            // submitTabs clears tabViews through the overridden notifyDataSetChanged, and the
            // linked tab layout rebuilds its tabs, so each tab gets its custom view from the new
            // data here.
            submitTabs(currentData?.tabs.orEmpty())
            val theView = currentData
            if (theView != null && theView.tabs != null) {
                for ((i) in theView.tabs!!.withIndex()) {
                    var theView1: View? = null
                    val tabAtIndex: TabLayout.Tab? = findViewById<ZTabsLayout>(R.id.tab_layout)?.getTabAt(i)
                    if (tabAtIndex != null) {
                        // A cached view for this index is reused; otherwise a title and tag view
                        // is inflated, the tag hidden when it has no text, its alpha set against
                        // the tab about to be selected, and the view cached for later dimming.
                        if (tabViews.get(i) == null) {
                            val data = tabs.getOrNull(i)
                            theView1 = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_tab_item, null)
                            theView1?.findViewById<ZTextView>(R.id.tab_title)?.setZTextDataDefault(
                                    ZTextData.create(24, data?.title, colorAttr = android.R.attr.textColorPrimary))
                            theView1?.findViewById<ZTag>(R.id.tab_tag)?.setZTagData(
                                    ZTagData.fromTagData(data?.tag, colorAttr = android.R.attr.colorAccent))
                            theView1?.findViewById<ZTag>(R.id.tab_tag)?.visibility = if (data?.tag?.tagText?.text.isNullOrBlank()
                                            .not()) View.VISIBLE else View.GONE
                            updateTabAlpha(theView1, currentIndex, i)
                            tabViews.put(i, theView1)
                        } else {
                            theView1 = tabViews[i]
                        }
                        tabAtIndex.customView = theView1
                    }
                }
            }
        }
        findViewById<ZTabsLayout>(R.id.tab_layout)?.setSelectedTabIndicatorColor(indicatorColor)
        findViewById<ZTabsLayout>(R.id.tab_layout)?.visibility = if ((currentData?.tabs?.size
                        ?: 0) > 1) View.VISIBLE else View.GONE
        // Selects the page of the current tab; when this changes the pager's position the page
        // change listener above also runs.
        findViewById<WrapContentViewPager>(R.id.view_pager)?.currentItem = currentIndex

        // Strip color comes from the indicator background setting, falling back to a fixed pink
        // resource; the strip shows only with more than one page.
        val stripColor = context.getColorFromData(currentData?.colorConfigurationData?.indicatorBgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_pink_100)
        findViewById<View>(R.id.bottom_strip)?.setBackgroundColor(stripColor)
        findViewById<View>(R.id.bottom_strip)?.visibility = if (pagerAdapter.count > 1) View.VISIBLE else View.GONE
    }

    /**
     * Pages are keyed by their own root view, each tagged with its position so an existing page in
     * the container is reused rather than inflated twice.
     */
    inner class TabPagerAdapter : PagerAdapter() {

        /**
         * Holds the tab list currently shown; replaced wholesale by submitTabs.
         */
        val tabs = mutableListOf<LanroMexSnippetType2TabData>()
        /**
         * Custom tab header views by index, kept so the selected tab's title can be shown at full
         * alpha and the rest dimmed.
         */
        val tabViews: SparseArray<View?> = SparseArray()

        fun submitTabs(list: List<LanroMexSnippetType2TabData>) {
            tabs.clear()
            tabs.addAll(list)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return tabs.size
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        /**
         * Each call builds a new view holder over the page and fills its list with the tab's
         * items; the count given is the item count, or 1 when the tab has no item list.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View
            if (container.findViewWithTag<View>(position) == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_section, null)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.tag = position
                container.addView(view)
            } else {
                view = container.findViewWithTag(position)
            }
            val data = tabs.getOrNull(position)
            LanroMexType2ViewHolder(view, this@LanroMexSnippetType2View,
                    data?.items?.size
                            ?: 1).run {
                adapter.replaceItems(data?.items.orEmpty())
                tabData = data
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // Works with isViewFromObject, since instantiateItem returns the page view itself as
            // the key.
            container.removeView(any as View)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs.getOrNull(position)?.title?.text.orEmpty()
        }

        // This makes sure that the container and its content
        // is removed on updated all pages in the view pager.
        // Just removing and adding the data is not enough.
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Clearing the cache drops header views built for the previous tab list, whose indices may
         * now point at different tabs.
         */
        override fun notifyDataSetChanged() {
            tabViews.clear()
            super.notifyDataSetChanged()
        }

        fun updateTabAlpha(tabView: View?, currentIndex: Int, index: Int) {
            // Example: with the third tab selected (index 2), tab 2 gets alpha 1 and tabs 0 and 1
            // get 0.7.
            val alpha: Float = if (index == currentIndex) 1f else 0.7f
            tabView?.findViewById<ZTextView>(R.id.tab_title)?.alpha = alpha
        }
    }
}
