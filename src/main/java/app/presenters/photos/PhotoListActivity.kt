/*
 * Base screen that lists a restaurant's photo albums and opens one when it is tapped. Subclasses
 * supply the data fetcher and the page size. createViewModel builds a PhotoRepository from the
 * intent extras, along with a presenter that starts loading at once. The presenter calls
 * openAlbum, which hands the restaurant fields and the album to MerchantPhotosActivity.
 */
package app.presenters.photos

import android.content.Intent
import android.os.Bundle
import f.b.b.b.recycler.NitroRecyclerViewActivity
import com.zomato.library.mediakit.photos.photo.MerchantPhotosActivity
import com.zomato.ui.lib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

abstract class PhotoListActivity : NitroRecyclerViewActivity<PhotoListPresenter>(), PhotoListPresenter.AlbumOpenListener {

    override fun openAlbum(restaurantCompact: RestaurantCompact, photoAlbum: PhotoAlbum) {
        val bundle = Bundle()
        bundle.putInt("res_id", restaurantCompact.id)
        bundle.putString("res_name", restaurantCompact.name)
        bundle.putString("res_locality_verbose", restaurantCompact.localityVerbose)
        bundle.putString("res_thumb_image", restaurantCompact.thumbimage)
        bundle.putInt("position", 0)
        bundle.putSerializable("photo_album", photoAlbum)
        val intent = Intent(this, MerchantPhotosActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun createViewModel(bundle: Bundle?): PhotoListPresenter {
        return createPresenter()
    }

    open fun createPresenter(): PhotoListPresenter {
        // The repository reads the restaurant from the extras under REST_COMPACT; without it the
        // restaurant id stays 0.
        val repository = PhotoRepository(getDataFetcher(), getPageSize(), intent?.extras)
        return PhotoListPresenter(repository, this)
    }

    abstract fun getDataFetcher(): PhotoDataFetcher
    abstract fun getPageSize(): Int
}
