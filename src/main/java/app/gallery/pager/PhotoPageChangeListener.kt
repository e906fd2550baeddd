/*
 * Reacts to a photo tab being selected in a ViewPager. It moves the fragment's pager to that page
 * with smooth scrolling, then logs a tab-loaded event with the response's item id, the selected
 * album's category id and the first album's category id. Scroll and scroll-state callbacks do
 * nothing.
 */
package app.gallery.pager

import androidx.viewpager.widget.ViewPager
import app.analytics6.RestaurantEvents
import app.review.tag.model.PhotoCategoryResponse
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment
import f.j.b.f.h.a.um

class PhotoPageChangeListener(val fragment: PhotosParentFragment, val response: PhotoCategoryResponse) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        fragment.layoutHolder?.viewPager?.setCurrentItem(position, true)

        val resId: String = response.itemId
        val response: PhotoCategoryResponse = this.response

        // A missing album or category id falls back to an empty tab id
        val currentTab = response.photoAlbums?.let { um.K1(it, position) }?.categoryId ?: ""
        // Position 0 is logged as the default tab, so each event pairs the tab now shown with the
        // first tab.
        val defaultTab = response.photoAlbums?.let { um.K1(it, 0) }?.categoryId ?: ""

        // Event tracking
        RestaurantEvents.logEvent("ResPhotoTabLoaded", resId, currentTab, defaultTab)
    }
}
