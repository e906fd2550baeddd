/*
 * A TabLayout for a switcher whose tabs show a title, a subtitle and an optional top image built
 * from HeaderFactory data, with text colors that depend on whether each item is enabled.
 * setupWithViewPager stores the pager and its HeaderFactory adapter, registers an adapter-change
 * listener and draws a stroked grey background. It then lets the superclass create the tabs, each
 * of which comes back through addTab. addTab fills the inflated switcher_tab view, installs it as
 * the tab's custom view, and turns off clipping on the tab strip and on the new tab so their
 * content can draw past their bounds.
 */
package com.zomato.ui.android.tabs.customtablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnAdapterChangeListener
import app.utils.ResourceHelper
import app.image.animation.HeaderData2.HeaderFactory
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.R.attr
import com.zomato.ui.android.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ZSwitcherTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {
    var viewPager: ViewPager? = null
    /**
     * Set from the pager in setupWithViewPager or by the change listener. While it is null, addTab
     * leaves the inflated tab view unfilled.
     */
    var adapter: HeaderFactory? = null

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        val data = adapter?.create(position)

        val tabView =
            LayoutInflater.from(this.context).inflate(R.layout.switcher_tab, null, false)
        // Without data the tab keeps the layout exactly as inflated, including a visible image
        // view.
        if (data != null) {
            val titleTextView = tabView.findViewById<ZTextView?>(R.id.title)
            val subtitleTextView = tabView.findViewById<ZTextView?>(R.id.subtitle)

            // The title is styled only when titleText exists: white when enabled, grey 500
            // otherwise.
            if (data.titleText != null && titleTextView != null) {
                val zTextData = ZTextData.create(
                    fontType = 24,
                    textData = data.titleText,
                    colorResId = if (data.enabled) R.color.sushi_white else R.color.sushi_grey_500
                )

                titleTextView.setZTextDataDefault(zTextData)
            }

            // The subtitle is styled whenever its view exists, even if subtitleText is null; it
            // uses grey 300 when enabled and grey 400 otherwise.
            if (subtitleTextView != null) {
                val zTextData = ZTextData.create(
                    fontType = 21,
                    textData = data.subtitleText,
                    colorResId = if (data.enabled) R.color.sushi_grey_300 else R.color.sushi_grey_400
                )
                subtitleTextView.setZTextDataDefault(zTextData)
            }
            if (titleTextView != null) {
                // Letter spacing is in ems, so 0.1f adds a tenth of the text size between
                // characters.
                titleTextView.letterSpacing = 0.1f;
            }

            val tabImage = tabView.findViewById<ZImageView?>(R.id.tab_top_image)
            // A null image or a null or empty URL hides the image view; otherwise the image data
            // is bound to it.
            if (data.image?.url.isNullOrEmpty()) tabImage?.visibility = View.GONE
            else if(!data.image?.url?.isEmpty()!!) {
                tabImage.setImageDataDefault(
                    data.image
                )
            }
        }

        // Setting the custom view refreshes the tab's view.
        tab.customView = tabView
        super.addTab(tab, position, setSelected)
        val tabView1 = (tab.customView?.parent as? ViewGroup)
        tabView1?.setPadding(0, 0, 0, 0)

        // The code treats child 0 as the strip that holds the tab views, so its child at position
        // is the tab just added; clipping is disabled on both.
        val childView1 = getChildAt(0)
        if (childView1 != null && childView1 is ViewGroup) {
            childView1.clipToPadding = false;
            childView1.clipChildren = false;
            if (childView1.getChildAt(position) is ViewGroup) {
                (childView1.getChildAt(position) as ViewGroup).clipToPadding = false;
                (childView1.getChildAt(position) as ViewGroup).clipChildren = false;
            }
        }
    }

    override fun setupWithViewPager(
        viewPager: ViewPager?,
        autoRefresh: Boolean
    ) {
        this.viewPager = viewPager
        adapter = if (viewPager?.adapter != null) {
            if (viewPager.adapter is HeaderFactory) {
                viewPager.adapter as HeaderFactory?
            } else {
                throw RuntimeException("Adapter must implement ${HeaderFactory::class.java.name}")
            }
        } else {
            adapter
        }
        this.viewPager?.addOnAdapterChangeListener(AdapterChangeListener())
        // Fill and stroke both use grey 100, with a half-dp stroke and the switcher corner radius.
        // This is applied before super sets up the tabs.
        ViewUtils.setStrokedBackground(
            this,
            ResourceHelper.getColor(R.color.sushi_grey_100),
            ResourceHelper.getDimension(R.dimen.z_switcher_tab_corner_radius),
            ResourceHelper.getColor(R.color.sushi_grey_100),
            ResourceHelper.getDimensionPixelSize(R.dimen.half_dp)
        )
        super.setupWithViewPager(viewPager, autoRefresh)
    }


    private inner class AdapterChangeListener : OnAdapterChangeListener {
        override fun onAdapterChanged(
            viewPager: ViewPager,
            oldAdapter: PagerAdapter?,
            newAdapter: PagerAdapter?
        ) {
            // Only changes from the tracked pager count. A new adapter that is null or not a
            // HeaderFactory throws.
            if (this@ZSwitcherTabLayout.viewPager === viewPager) {
                if (newAdapter is HeaderFactory) {
                    adapter = newAdapter as HeaderFactory?
                } else {
                    throw RuntimeException("Adapter must implement ${HeaderFactory::class.java.name}")
                }
            }
        }
    }

    companion object {}
}
