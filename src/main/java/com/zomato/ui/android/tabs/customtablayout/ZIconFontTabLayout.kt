/*
 * A TabLayout whose tabs are inflated ZTextViews titled from a BannerFactory, which it takes from
 * the attached ViewPager's adapter. setupWithViewPager records the pager and adapter before the
 * superclass builds tabs, so each addTab call can ask adapter.create(position) for that tab's
 * data. One listener instance keeps the adapter in step when the pager's adapter is replaced.
 * After adding a tab, it zeroes the tab container's padding and sets its margins, giving only the
 * first tab a start margin read from XML, while childrenPresent becomes true once a draw happens
 * with children.
 */
package com.zomato.ui.android.tabs.customtablayout

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnAdapterChangeListener
import app.utils.ResourceHelper
import app.image.animation.BannerData.BannerFactory
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.R.attr
import com.zomato.ui.android.R
import com.zomato.ui.lib.atom.ZTextView

class ZIconFontTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {
    /**
     * Read in pixels from the firstItemStartMargin styleable attribute, defaulting to 0, and
     * applied only to the tab at position 0.
     */
    var firstItemStartMargin = 0
    var viewPager: ViewPager? = null
    var adapter: BannerFactory? = null
    private val adapterChangeListener = AdapterChangeListener()
    /**
     * Set to true on each draw that has children, and this class never sets it back to false.
     */
    val childrenPresent: MutableLiveData<Boolean?>

    init {
        val styledAttrs = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ZIconFontTabLayout, 0, 0
        )
        try {
            firstItemStartMargin = styledAttrs.getDimensionPixelSize(
                R.styleable.ZIconFontTabLayout_firstItemStartMargin, 0
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the dimension
            // throws.
            styledAttrs.recycle()
        }
        childrenPresent = MutableLiveData<Boolean?>()
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        // Null when no adapter is set, in which case the tab gets an empty title.
        val data = adapter?.create(position)

        // Inflated without a parent. The as? cast yields null if the layout's root is not a
        // ZTextView, and the tab then receives a null custom view.
        val tabView =
            LayoutInflater.from(getContext()).inflate(R.layout.iconfont_tab, null, false) as? ZTextView
        if (tabView != null) {
            var tabTitle = ""
            if (data != null) tabTitle = data.title ?: ""
            tabView.text = tabTitle
        }
        if (tabView != null) {
            val subtitle = if (data == null) "" else data.subtitle
            // The subtitle check has no effect; compound drawables are always cleared.
            TextUtils.isEmpty(subtitle)
            tabView.setCompoundDrawables(null, null, null, null)
        }
        // setCustomView refreshes the tab's view itself (Tab.updateView is not public).
        tab.setCustomView(tabView)
        super.addTab(tab, position, setSelected)
        // When the custom view's parent is a LinearLayout, its padding is zeroed and its margins
        // are set. For example, at position 0 marginStart becomes firstItemStartMargin, while
        // every tab gets the nitro_vertical_padding_16 end margin.
        val tabView1 =
            tab.customView?.parent as? LinearLayout
        if (tabView1 != null) {
            tabView1.setPadding(0, 0, 0, 0)
            val layoutParams = tabView1.layoutParams as? LinearLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.marginEnd =
                    ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_16)
                if (position == 0) {
                    layoutParams.marginStart = firstItemStartMargin
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (this.childCount > 0) {
            childrenPresent.value = true
        }
    }

    override fun setupWithViewPager(
        viewPager: ViewPager?,
        autoRefresh: Boolean
    ) {
        // Must run before viewPager is reassigned, because after that the old pager can no longer
        // be reached.
        this.viewPager?.removeOnAdapterChangeListener(adapterChangeListener)
        this.viewPager = viewPager
        // A pager with no adapter keeps the current adapter. A non-BannerFactory adapter throws
        // before super creates any tabs.
        adapter = if (viewPager?.adapter != null) {
            if (viewPager.adapter is BannerFactory) {
                viewPager.adapter as BannerFactory?
            } else {
                throw RuntimeException("Adapter must implement ${BannerFactory::class.java.name}")
            }
        } else {
            adapter
        }
        // A single listener is moved from the previous pager to the current one.
        this.viewPager?.addOnAdapterChangeListener(adapterChangeListener)
        // The public two-argument form passes false for the implicit-setup flag.
        super.setupWithViewPager(viewPager, autoRefresh)
    }

    private inner class AdapterChangeListener : OnAdapterChangeListener {
        override fun onAdapterChanged(
            viewPager: ViewPager,
            oldAdapter: PagerAdapter?,
            newAdapter: PagerAdapter?
        ) {
            // Changes from any pager other than the tracked one are ignored. A new adapter that is
            // null or not a BannerFactory throws.
            if (this@ZIconFontTabLayout.viewPager === viewPager) {
                if (newAdapter is BannerFactory) {
                    adapter = newAdapter as BannerFactory?
                } else {
                    throw RuntimeException("Adapter must implement ${BannerFactory::class.java.name}")
                }
            }
        }
    }
}
