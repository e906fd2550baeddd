/*
 * A TabLayout whose tabs each show a title plus a left and a right image slot, each slot backed by
 * both a ZImageView and a Lottie view. setupWithViewPager takes the pager's BannerFactory adapter
 * before the superclass builds tabs, so addTab can fetch each tab's data by position. A listener
 * replaces the adapter whenever the tracked pager's adapter changes.
 */
package com.zomato.ui.android.tabs.customtablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnAdapterChangeListener
import app.image.animation.AnimatedImageBinder
import app.image.animation.BannerData.BannerFactory
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.R.attr
import com.zomato.ui.android.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZTextView

class ZTabsLayoutWithLottei @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {
    var viewPager: ViewPager? = null
    var adapter: BannerFactory? = null

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        // A null adapter leaves the lotteisupport_tab layout unfilled.
        val data = adapter?.create(position)

        val tabView =
            LayoutInflater.from(getContext()).inflate(R.layout.lotteisupport_tab, null, false)
        if (data != null) {
            val titleTextView = tabView.findViewById<ZTextView?>(R.id.title)
            titleTextView?.text = data.title

            val tabImageRight =
                tabView.findViewById<ZImageView?>(R.id.tab_image_right)
            val tabAnimRight =
                tabView.findViewById<ZLottieAnimationView?>(R.id.tab_anim_right)
            // secondaryImage is bound to the right slot and image to the left. AnimatedImageBinder
            // receives both the Lottie view and the static view for each side.
            AnimatedImageBinder.bindImage(
                data.secondaryImage,
                tabAnimRight,
                tabImageRight
            )

            val tabImage =
                tabView.findViewById<ZImageView?>(R.id.tab_image_left)
            val tabAnim =
                tabView.findViewById<ZLottieAnimationView?>(R.id.tab_anim_left)
            AnimatedImageBinder.bindImage(data.image, tabAnim, tabImage)
        }

        // Unlike the other tab layouts here, the tab container's padding and margins are left as
        // TabLayout sets them.
        tab.customView = tabView
        super.addTab(tab, position, setSelected)
    }

    override fun setupWithViewPager(
        viewPager: ViewPager?,
        autoRefresh: Boolean
    ) {
        this.viewPager = viewPager
        // A pager without an adapter keeps the previous adapter. A non-BannerFactory adapter
        // throws before super builds tabs.
        adapter = if (viewPager?.adapter != null) {
            if (viewPager.adapter is BannerFactory) {
                viewPager.adapter as BannerFactory?
            } else {
                throw RuntimeException("Adapter must implement ${BannerFactory::class.java.name}")
            }
        } else {
            adapter
        }
        this.viewPager?.addOnAdapterChangeListener(AdapterChangeListener())
        super.setupWithViewPager(viewPager, autoRefresh)

    }

    private inner class AdapterChangeListener : OnAdapterChangeListener {
        override fun onAdapterChanged(
            viewPager: ViewPager,
            oldAdapter: PagerAdapter?,
            newAdapter: PagerAdapter?
        ) {
            // Only the tracked pager's changes count. A new adapter that is null or not a
            // BannerFactory throws.
            if (this@ZTabsLayoutWithLottei.viewPager === viewPager) {
                if (newAdapter is BannerFactory) {
                    adapter = newAdapter as BannerFactory?
                } else {
                    throw RuntimeException("Adapter must implement ${BannerFactory::class.java.name}")
                }
            }
        }
    }
}
