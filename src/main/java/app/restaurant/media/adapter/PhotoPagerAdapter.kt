/*
 * Supplies a ViewPager with one CaptionImageView per caption data entry, adding each page to the
 * container when it is created and removing it when it is destroyed. Pages are identified by the
 * view object itself. A click on any page reports that page's position, together with the photo of
 * every entry, to pagerListener.
 */
package app.restaurant.media.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.caption.image.CaptionImageView
import app.caption.image.CaptionImageView.CaptionImageData
import app.caption.image.CaptionImageView.OnCaptionImageClickListener
import app.caption.image.CaptionImageView.OnPhotosSelectedListener
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoPagerAdapter(@JvmField var photos: List<CaptionImageData>?): PagerAdapter() {

    var pagerListener: OnPhotosSelectedListener? = null
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * A null photos list shows zero pages.
     */
    override fun getCount() = photos?.size ?: 0

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val captionImageView = CaptionImageView(container.context)

        photos?.apply {
            captionImageView.setData(this.get(position))
            captionImageView.setOnCaptionImageClickListener(object : OnCaptionImageClickListener {
                override fun onCaptionImageClick(photoDetails: ZPhotoDetails?) {
                    // The photos property is read again when the click happens, so the reported
                    // list reflects any reassignment made after the page was built.
                    val selectedPhotos = ArrayList<ZPhotoDetails>(photos!!.size)
                    photos?.forEach { selectedPhotos.add(it.photo) }
                    // The reported position is the one captured when this page was instantiated.
                    pagerListener?.onPhotosSelected(position, selectedPhotos)
                }

            })
        }

        container.addView(captionImageView)
        return captionImageView
    }

}
