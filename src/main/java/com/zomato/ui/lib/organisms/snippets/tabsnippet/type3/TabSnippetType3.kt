/*
 * Shows a scrollable row of text tabs built from TabSnippetType3Data and passes the chosen item to
 * a listener. setupTabs stores the data and inflates one custom tab view per item. The view
 * listens to its own selection changes, recoloring titles through updateTabSelection and
 * bindTabView. The item objects are shared state, because their isSelected flags are rewritten on
 * each change.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import app.snippet.snackbar.type2.action.TabSnippetItemClickListener
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um

class TabSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle
) : TabLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener, DataReceiver<TabSnippetType3Data?> {

    private var data: TabSnippetType3Data? = null
    var listener: TabSnippetItemClickListener? = null
    /**
     * Set only while building tabs, to the last item whose isSelected is true. It keeps its old
     * value when no item is selected, and tab clicks do not change it.
     */
    var currentlySelectedTabPosition: Int = 0
    /**
     * These spacings are read once, at construction, and applied to each tab's container in
     * addTab.
     */
    val marginStart = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    val marginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    init {
        addOnTabSelectedListener(this)
        isTabIndicatorFullWidth = false
        tabMode = TabLayout.MODE_SCROLLABLE
        clipToPadding = true
        elevation = this.context.resources.getDimension(R.dimen.sushi_spacing_pico)
        setTabRippleColorResource(android.R.color.transparent)
        setSelectedTabIndicatorColor(ContextCompat.getColor(this.context, R.color.sushi_black))
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // The custom view's parent is the tab's container. If it is not a LinearLayout, no spacing
        // is changed.
        val view = tab.customView?.parent as? LinearLayout
        view?.run {
            minimumWidth = 0
            val params = layoutParams as? LinearLayout.LayoutParams
            // Inside this block, the bare marginStart and marginEnd are the params' margins, while
            // the qualified names read this view's fields. setPadding targets the container, and
            // it runs only when the params are LinearLayout.LayoutParams.
            params?.run {
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // Only the first tab gets a start margin, so the tabs after it are separated by
                // end margins alone.
                if (position == 0) {
                    marginStart = this@TabSnippetType3.marginStart
                    marginEnd = this@TabSnippetType3.marginEnd
                } else {
                    marginEnd = this@TabSnippetType3.marginEnd
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabSelection(tab, true)
        // A null tab yields -1, which is passed to getOrNull as the index.
        val clickedPos = tab?.position ?: -1
        // The listener receives null when data or items is null, or when the position falls
        // outside the list.
        listener?.onTabSnippetItemClicked(data?.items?.getOrNull(clickedPos))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabSelection(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Unused override
    }

    override fun setData(data: TabSnippetType3Data?) {
        setupTabs(data)
    }

    fun setupTabs(data: TabSnippetType3Data?) {
        // Data is stored before any tab is added, because adding a tab marked selected reaches
        // onTabSelected, which reads data.
        this.data = data
        removeAllTabs()

        // Set the height of this TabLayout
        (layoutParams as? LinearLayout.LayoutParams)?.let {
            it.height = context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
            layoutParams = it
        }

        data?.items?.forEachIndexed { index, item ->
            val tabView = LayoutInflater.from(context).inflate(R.layout.tab_snippet_type_3_item, null, false)
            item?.let { bindTabView(tabView, it) }
            val tab = newTab().apply {
                setCustomView(tabView)
            }
            val selected = item?.isSelected == true
            addTab(tab, index, selected)

            if (item?.isSelected == true) {
                currentlySelectedTabPosition = index
            }

            // Track item
            if (!item.isTracked) {
                // The flag is set before the tracking call, so rebuilding with the same item
                // objects skips them. Nothing is tracked when there is no bridge or tracking
                // handler.
                item.isTracked = true
                AppBridgeHolder.bridge?.trackingHandler?.let { um.Z3(it, item) }
            }
        }
    }

    /**
     * A selected item gets a black title, and any other item, including one whose isSelected is
     * null, gets a grey title.
     */
    fun bindTabView(tabView: View, item: TabSnippetType3ItemData) {
        tabView.findViewById<ZTextView>(R.id.title)?.setZTextDataDefault(
            ZTextData.create(
                24,
                item.title,
                textColor = if (item.isSelected == true) R.color.sushi_black else R.color.sushi_grey_500
            )
        )
    }

    /**
     * Writes the new state into the shared item, so later rebinds and listeners see it, and then
     * recolors that tab's title.
     */
    fun updateTabSelection(tab: TabLayout.Tab?, isSelected: Boolean) {
        val tabPosition = tab?.position ?: -1

        // Covers a null tab. Tabs without a custom view, or whose position lies past the items
        // list, are also left unchanged.
        if (tabPosition == -1) return

        // Update the selected state of the item
        tab?.customView?.let { tabView ->
            data?.let { data ->
                data.items?.let { items ->
                    items.getOrNull(tabPosition)?.let { item ->
                        item.isSelected = isSelected
                        // Reflect the desired colors
                        bindTabView(tabView, item)
                    }
                }
            }
        }
    }
}
