/*
 * Forwards a view click to the adapter's interaction as a gallery item click, skipped when no
 * interaction is set.
 */
package app.carousel

import android.view.View

class GalleryItemTapListener(val carouselState: SnippetPagerAdapter, val itemInfo: CarouselItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        carouselState.interaction?.onCarouselGalleryItemClicked(itemInfo)
    }

}
