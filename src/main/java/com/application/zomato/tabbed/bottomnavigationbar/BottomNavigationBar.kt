/*
 * Draws a row of tabs for a HomeViewPager and keeps the selected tab and the pager page in step.
 * setupWithViewPager stores the pager's adapter, which must implement TabItem.TabFactory,
 * registers the listeners and builds one TabItemView per tab; the initial tab is selected 300 ms
 * later. A tab click or a page swipe goes to the external tabSelectedListener if one is set,
 * otherwise to selectTab. selectTab marks the child view, updates selectedIndex and notifies
 * selectedListeners, one of which moves the pager.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.content.Context
import android.database.DataSetObserver
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import com.application.zomato.R
import com.application.zomato.tabbed.widget.HomeViewPager
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.zimageloader.ZImageLoader
import app.tabs.model.Highlightable
import app.tabs.model.TabItem
import app.tabs.model.TabMarker
import app.utils.ResourceHelper

class BottomNavigationBar : LinearLayout, TabMarker {

    companion object {
        const val defaultIndex = 0

        /**
         * When a tabSelectedListener is set, it takes the selection in place of selectTab.
         * onTabSelected returns Unit, which is never null, so the elvis branch runs only when no
         * listener is set. With a listener set, the bar changes only if that listener calls
         * selectTab.
         */
        fun dispatchTabSelected(bottomNavigationBar: BottomNavigationBar, tabIndex: Int, tabId: String?) {
            val listener = bottomNavigationBar.tabSelectedListener
            listener?.onTabSelected(tabIndex, tabId) ?: bottomNavigationBar.selectTab(tabIndex)
        }
    }

    private var viewPager: HomeViewPager? = null
    private var adapter: PagerAdapter? = null
    private var tabAdapter: TabItem.TabFactory? = null
    private var tabSelectedListener: OnTabSelectedListener? = null
    private var tabClickListener: OnTabClickListener? = null
    /**
     * selectTab notifies these listeners on each new selection; setupWithViewPager adds a
     * PagerSelectionListener here so that a selection moves the pager.
     */
    val selectedListeners = ArrayList<OnTabSelectedListener>()
    private val reselectedListeners = ArrayList<OnTabReselectedListener>()
    /**
     * -1 means no tab is selected; populateTabs resets it so the first selectTab after a rebuild
     * counts as a new selection, not a reselection.
     */
    private var selectedIndex: Int = -1

    /**
     * Starts false in every constructor and turns true on the first draw that has child tabs;
     * nothing here sets it back to false.
     */
    val drawnState: MutableLiveData<Boolean?> = MutableLiveData()

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        drawnState.value = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        drawnState.value = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        drawnState.value = false
    }

    /**
     * Rebuilds all tab views from the factory and schedules the initial selection.
     */
    private fun populateTabs(tabIndex: Int) {
        removeAllViews()
        selectedIndex = -1

        val tabFactory = tabAdapter
        val count: Int? = adapter?.count

        // count stays null until a TabFactory adapter is set,
        // e.g. later through the adapterChangeListener
        if (count == null || count == 0)
            return

        val tabTextSize = ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_font_13)
        for (i in 0 until count) {
            // No view is added for an index where the factory returns null.
            val tab = tabFactory?.createTab(i) ?: continue

            val tabItemView = TabItemView(
                    tabData = tab,
                    tabTextSize = tabTextSize)
            addView(tabItemView)
        }

        // Select the initial tab after a short delay
        postDelayed({
            // The block reads the pager's current item when it runs, not when it is posted, and
            // does nothing if no pager is set.
            val currentItem = viewPager?.currentItem ?: return@postDelayed
            if (currentItem < count) {
                // tabIndex is used only when it lies between 1 and count - 1. With five tabs,
                // tabIndex 3 selects tab 3, while tabIndex 0 or 7 selects the current page.
                val defaultTabIndex = if (tabIndex < count && tabIndex > 0) tabIndex else currentItem
                // Select the default tab
                val tabId = tabAdapter?.createTab(defaultTabIndex)?.tabId
                // This follows the same rule as dispatchTabSelected: when a listener is set, it
                // replaces selectTab.
                tabSelectedListener?.onTabSelected(defaultTabIndex, tabId)
                        ?: selectTab(defaultTabIndex)
            }
        }, 300L)
    }

    /**
     * Selecting the current index again only notifies the reselect listeners. Otherwise the old
     * child is unselected, the new one is selected, and each selected listener gets the tab id
     * from a fresh createTab call.
     */
    fun selectTab(position: Int) {
        val currentTab = selectedIndex
        if (currentTab == position) {
            reselectedListeners.forEach {
                val tabId = tabAdapter?.createTab(position)?.tabId
                it.onTabReselected(position, tabId)
            }
        } else {
            if (currentTab != -1) {
                // Setting isSelected on a TabItemView runs refresh, which swaps the icon, the
                // saturation and the text colour.
                getChildAt(currentTab)?.isSelected = false
            }

            getChildAt(position)?.isSelected = true
            // This is updated before the listeners run, so when PagerSelectionListener moves the
            // pager, onPageSelected sees the same index and does not select again.
            selectedIndex = position

            selectedListeners.forEach {
                val tabId = tabAdapter?.createTab(position)?.tabId
                it.onTabSelected(position, tabId)
            }
        }
    }

    /**
     * Indices outside the child range, and children that are not Highlightable, are ignored.
     */
    override fun setTabHighlighted(tabIndex: Int, highlighted: Boolean) {
        if (tabIndex > -1 && tabIndex < childCount) {
            (getChildAt(tabIndex) as? Highlightable)?.setHighlighted(highlighted)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (childCount > 0)
            drawnState.value = true
    }

    /**
     * Throws if the pager's adapter is not a TabItem.TabFactory. A null adapter leaves both fields
     * unset, so populateTabs builds no tabs.
     */
    fun setupWithViewPager(viewPager: HomeViewPager, tabIndex: Int) {
        this.viewPager = viewPager
        viewPager.adapter?.let {
            if (it !is TabItem.TabFactory) {
                throw RuntimeException("Adapter must implement ${TabItem.TabFactory::class.java}")
            }
            adapter = it
            tabAdapter = it
        }
        viewPager.addOnAdapterChangeListener(AdapterChangeListener())
        viewPager.addOnPageChangeListener(PageChangeListener())
        PagerSelectionListener().apply {
            if (!selectedListeners.contains(this)) {
                selectedListeners.add(this)
            }
        }
        // The observer rebuilds the tabs whenever the adapter reports a data change.
        adapter?.registerDataSetObserver(AdapterDataObserver())
        populateTabs(tabIndex)
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.tabClickListener = listener
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        tabSelectedListener = listener
    }

    interface OnTabClickListener {
        fun onTabClicked(position: Int, tabId: String?, trackId: String?)
    }

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, tabId: String?)
    }

    interface OnTabReselectedListener {
        fun onTabReselected(position: Int, tabId: String?)
    }

    // Internal listeners

    inner class PagerSelectionListener : OnTabSelectedListener {
        override fun onTabSelected(position: Int, tabId: String?) {
            viewPager?.currentItem = position
        }
    }

    inner class PageChangeListener : HomeViewPager.OnPageChangeListener {
        /**
         * Brings the bar in line after a swipe; a page that is already selected, for example after
         * selectTab has moved the pager, is skipped.
         */
        override fun onPageSelected(position: Int) {
            if (position != selectedIndex) {
                val tabId = tabAdapter?.createTab(position)?.tabId

                if (tabSelectedListener != null) {
                    tabSelectedListener?.onTabSelected(position, tabId)
                } else {
                    selectTab(position)
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // no-op
        }

        override fun onPageScrollStateChanged(state: Int) {
            // no-op
        }
    }

    inner class AdapterChangeListener : HomeViewPager.OnAdapterChangedListener {
        override fun onAdapterChanged(viewPager: HomeViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // A null new adapter also fails this check, so removing the pager's adapter throws.
            // Only the stored references change here; the tab views are not rebuilt.
            if (newAdapter !is TabItem.TabFactory) {
                throw RuntimeException("Adapter must be an instance of ${TabItem.TabFactory::class.java}")
            }
            adapter = newAdapter
            tabAdapter = newAdapter

        }
    }

    inner class AdapterDataObserver : DataSetObserver() {
        override fun onChanged() {
            // defaultIndex 0 lies outside the accepted 1 to count - 1 range, so after a data
            // change the pager's current page is selected again.
            populateTabs(defaultIndex)
        }

        override fun onInvalidated() {
            populateTabs(defaultIndex)
        }
    }

    /**
     * One tab cell, inflated from item_tab into itself; weight 1 splits the row's spare width
     * equally between the tabs.
     */
    inner class TabItemView constructor(val tabData: TabItem, val tabTextSize: Int? = null) : LinearLayout(context), Highlightable {

        val textView: TextView
        val imageView: ZRoundedImageView
        val space: Space
        val highlight: View
        val linearLayoutRoot: LinearLayout
        val tagView: ZTag

        private var highlighted: Boolean = false

        init {
            gravity = Gravity.CENTER
            orientation = VERTICAL
            isClickable = true
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            contentDescription = tabData.contentDescription

            View.inflate(context, R.layout.item_tab, this)
            textView = findViewById(R.id.text_view)
            imageView = findViewById(R.id.image_view)
            space = findViewById(R.id.bottom_tab_item_space)
            highlight = findViewById(R.id.highlight)
            linearLayoutRoot = findViewById(R.id.linear_root)
            tagView = findViewById(R.id.tagView)

            val cornerRadius = resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat()
            highlight.setRoundedStrokeBackground(
                    bgColor = resources.getColor(R.color.sushi_grey_100),
                    strokeColor = resources.getColor(R.color.sushi_grey_400),
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_1),
                    cornerRadii =
                    floatArrayOf(
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius
                    ))
            // A size of 0 or Int.MAX_VALUE keeps the layout's text size; any other value is
            // applied in pixels.
            tabTextSize?.let { size ->
                if (size != 0 && size != Int.MAX_VALUE) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
                }
            }

            // The view is not yet selected here, so the first refresh shows the inactive icon and
            // grey text.
            refresh()
        }

        /**
         * A blank string hides the image; otherwise the string is Base64-decoded and drawn, and
         * Base64.decode throws IllegalArgumentException on malformed input.
         */
        private fun setBase64Image(content: String) {
            if (content.isBlank()) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                val decodedString = Base64.decode(content, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                imageView.setImageBitmap(bitmap)
                imageView.cornerRadius = resources.getDimension(R.dimen.tab_icon_corner_radius)
            }
        }

        /**
         * Loads the badge URL and sets the colour saturation: 1 keeps full colour, while 0 draws
         * the badge in grey.
         */
        private fun setImageWithSaturation(saturation: Float) {
            ZImageLoader.loadImageSimple(imageView, tabData.badge)
            val matrix = ColorMatrix()
            matrix.setSaturation(saturation)
            val filter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = filter
            // A radius of half the larger side makes the corners fully round; for example, a 48×48
            // px icon gets a 24 px radius. refresh sets these layout params before calling this
            // method.
            imageView.cornerRadius = kotlin.math.max(imageView.layoutParams.height, imageView.layoutParams.width) / 2f
        }

        fun refresh() {
            val title = tabData.title
            if (!title.isNullOrEmpty()) {
                textView.visibility = View.VISIBLE
                textView.text = title
            } else {
                textView.visibility = View.GONE
            }

            // The icon size is reset on every refresh before the image code reads it for the
            // corner radius.
            imageView.layoutParams.height = ResourceHelper.getDimensionPixelOffset2(R.dimen.tab_icon_size)
            imageView.layoutParams.width = ResourceHelper.getDimensionPixelOffset2(R.dimen.tab_icon_size)
            // Set image and color
            if (isSelected) {
                // A badge URL takes precedence over the Base64 active and inactive icons.
                if (tabData.badge != null){
                    setImageWithSaturation(1f)
                }else{
                    setBase64Image(tabData.activeIcon)
                }
                textView.setTextColor(ResourceHelper.getColor3(R.color.tab_text_color))
            } else {
                if (tabData.badge != null){
                    setImageWithSaturation(0f)
                }else{
                    setBase64Image(tabData.inactiveIcon)
                }
                textView.setTextColor(ResourceHelper.getColor3(R.color.sushi_grey_800))
            }

            highlight.visibility = if (highlighted) View.VISIBLE else View.GONE
            // The gap between icon and text is shown only when both are visible.
            space.visibility = if (textView.visibility == View.VISIBLE && imageView.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            tagView.setZTagDataWithVisibility(ZTagData.fromTagData(tabData.tagData, R.color.sushi_grey_100, borderFallBackColorRes = R.color.sushi_grey_400))
        }

        /**
         * The click listener hears of every click, including clicks on the current tab, before the
         * selection is dispatched. When selectTab handles a click on the current tab, it takes the
         * reselect path.
         */
        override fun performClick(): Boolean {
            super.performClick()
            tabClickListener?.onTabClicked(tabData.index, tabData.tabId, tabData.trackId)
            dispatchTabSelected(this@BottomNavigationBar, tabData.index, tabData.tabId)
            return true
        }

        /**
         * Unlike refresh, this method animates the change with a delayed transition.
         */
        override fun setHighlighted(highlighted: Boolean) {
            this.highlighted = highlighted

            TransitionManager.beginDelayedTransition(this)
            highlight.visibility = if (this.highlighted) View.VISIBLE else View.GONE
        }

        /**
         * Any change of selected state, including one from selectTab, redraws the cell through
         * refresh.
         */
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            refresh()
        }
    }
}
