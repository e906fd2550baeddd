/*
 * Builds the product photo carousel from the observed list of entries. It shows the pager and
 * sizes it from the first video's aspect ratio. It turns media and clickable-photo entries into
 * carousel items, wraps them in carousel data and an adapter whose page clicks go to
 * GalleryOpener, and binds the overflow indicator to the pager. A null list leaves everything
 * untouched, and entries of any other type get no carousel page.
 */
package app.nutrition.product.ui

import android.view.View
import androidx.lifecycle.Observer
import app.shared.utils.common.helpers.extensions.ListUtils.setViewHeight
import restaurant.photo.carousel2.PhotoCarouselAdapter
import restaurant.photo.carousel.CarouselMediaItem
import restaurant.photo.carousel.CarouselData2 as PhotoCarouselData
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.restaurant.data.CarouselEntity
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragment
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotosObserver(val fragment: NutritionProductFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as List<CarouselEntity>?)?.let { list ->
            fragment.requireView().findViewById<NoSwipeViewPager>(R.id.viewpager_photos).apply {
                // The pager is made visible even if no items are built below.
                visibility = View.VISIBLE
            }
            // The first video's aspect ratio sets the pager height.
            ((list.find { it.type == "media" }?.data as? NetworkVideoData)?.aspectRatio)
                ?.let {
                    // Height is width divided by aspect ratio, so a 1080-wide pager with ratio 1.5
                    // becomes 720 high. The height is set once the pager has been laid out.
                    val ratioPager = fragment.requireView().findViewById<NoSwipeViewPager>(R.id.viewpager_photos)
                    ratioPager.post {
                        // The width is read inside post, after layout, so it is not zero from an
                        // unmeasured view.
                        val height = (ratioPager.width / it).toInt()
                        setViewHeight(ratioPager, height)
                    }
                }
            fragment.requireView().findViewById<NoSwipeViewPager>(R.id.viewpager_photos)?.let { pager ->
                val pageListener = GalleryOpener(list, this)
                // Each call builds a new item list and adapter, replacing whatever the pager
                // showed before.
                val mediaItems = arrayListOf<CarouselMediaItem>()
                // The index is the position in the full list, so media entries count toward photo
                // ids. For media, photo, photo, the photos get ids 1 and 2.
                list.forEachIndexed { index, entity ->
                    when (entity.type) {
                        "media" -> mediaItems.add(
                            CarouselMediaItem("media_type_2", entity.data as? NetworkVideoData, null)
                        )
                        "clickable_photo" -> {
                            (entity.data as? ZPhotoDetails)?.setId(index.toString())
                            // The type string is kept as the item type, falling back to an empty
                            // string when it is null.
                            mediaItems.add(
                                CarouselMediaItem(entity.type ?: "", null, entity.data as ZPhotoDetails?)
                            )
                        }
                    }
                }
                // Only the item count, the items and the header image height come from this call.
                // Every other positional value is a fixed constant.
                val carouselData = PhotoCarouselData(
                    -1, "", mediaItems.size, "all", mediaItems, "",
                    ResourceHelper.getDimension(R.dimen.header_image_height).toInt(),
                    true, 0, true, true, 0, true, "", false, null, false, null
                )
                var photoAdapter: PhotoCarouselAdapter? = null
                // With no items the adapter stays null, and assigning it below clears any adapter
                // the pager had.
                if (!CollectionUtils.isEmpty(carouselData.photos)) {
                    // The capacity is only a sizing hint; all items are still added even when
                    // expanded is set.
                    val photos = ArrayList<CarouselMediaItem>(
                        if (carouselData.expanded) 1 else carouselData.photos!!.size
                    )
                    // The adapter gets its own copy of the list, not carouselData's list.
                    photos.addAll(carouselData.photos!!)
                    photoAdapter = PhotoCarouselAdapter(photos, carouselData.resId, -1, "", false, false, true)
                    photoAdapter.thumbnailEnabled = carouselData.showTitle
                    // GalleryOpener receives the full entry list, not mediaItems, and maps clicked
                    // indexes against it.
                    photoAdapter.pageListener = pageListener
                }
                pager.adapter = photoAdapter
            }
            val overflow =
                fragment.requireView().findViewById<OverflowPagerIndicatorV2>(R.id.overflowPagerIndicator)
            if (overflow != null) {
                // The indicator is bound to the same pager after its adapter has been assigned
                // above.
                overflow.setViewPager(fragment.requireView().findViewById<NoSwipeViewPager>(R.id.viewpager_photos))
            }
        }
    }
}
