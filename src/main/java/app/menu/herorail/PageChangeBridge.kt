/*
 * Adapts ViewPager page-change callbacks for the holder: only page selection reaches its listener,
 * with the same position, and scroll callbacks are ignored.
 */
package app.menu.herorail

import androidx.viewpager.widget.ViewPager

class PageChangeBridge(val holder: MenuPageSelectorViewHolder) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // No-op
    }

    override fun onPageSelected(position: Int) {
        holder.listener.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // No-op
    }
}
