/*
 * Shows a restaurant's photo albums as swipeable tabs, one child PhotoFragment per album, acting
 * as the PhotosView for a PhotoGalleryPresenter. onCreateView inflates the layout, then
 * onActivityCreated wraps it in PhotosViewHolder, restores the presenter from the fragment
 * arguments and creates the pager adapter. The overridden show methods handle the loading, error
 * and loaded states. showPhotos fills the adapter, wires the ViewPager and tab bar, selects an
 * album, may rewrite the host activity's header and logs a tab-load event.
 */
package com.zomato.library.mediakit.photos.photo.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zomato.library.mediakit.photos.photo.PhotoConstants
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.ui.android.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import com.zomato.ui.lib.atom.ZTextView
import app.media.photos.PhotoGalleryPresenter
import app.media.photos.PhotoPagerAdapter
import app.media.photos.PhotosView
import app.media.photos.PhotosViewHolder
import app.gallery.pager.PhotoPageChangeListener
import app.review.tag.model.PhotoCategoryResponse
import app.core.base.common.tabs.TabTitleData
import app.analytics6.RestaurantEvents
import app.core.ui.listeners.ClickListener

class PhotosParentFragment : BaseFragment(), PhotosView {
    private var rootView: View? = null
    private var pagerAdapter: PhotoPagerAdapter? = null
    var layoutHolder: PhotosViewHolder? = null
    private var presenter: PhotoGalleryPresenter? = null

    /**
     * The overlay is shown with its no-content view, and its refresh click calls
     * presenter.loadPhotos; the listener is attached even when show is false.
     */
    override fun showError(show: Boolean) {
        layoutHolder?.overlay?.rootView?.visibility = if (show) View.VISIBLE else View.GONE
        layoutHolder?.overlay?.showProgress(false)
        layoutHolder?.overlay?.showNoContent(show)
        layoutHolder?.overlay?.noContentView?.setOnRefreshClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                presenter?.loadPhotos()
            }
        })
    }

    /**
     * No-content is cleared before progress is toggled, so the overlay never shows both states at
     * once.
     */
    override fun showLoading(show: Boolean) {
        layoutHolder?.overlay?.rootView?.visibility = if (show) View.VISIBLE else View.GONE
        layoutHolder?.overlay?.showNoContent(false)
        layoutHolder?.overlay?.showProgress(show)
    }

    override fun showPhotos(
        categoryPhotoResponse: PhotoCategoryResponse,
        position: Int,
    ) {
        // index starts at the requested position but is replaced by the last album whose
        // categoryId equals the response category; for example, categories [a, b, c] with category
        // b give index 1.
        var index = position
        var categoryCount = 0
        // A null category becomes "", which matches only albums whose categoryId is also "".
        val displayCategory = categoryPhotoResponse.getPhotoCategory() ?: ""
        for ((index1, album) in categoryPhotoResponse.getPhotoAlbums().withIndex()) {
            if (displayCategory == album.categoryId) {
                index = index1
            }
            // Each album gets its own argument Bundle carrying presenter details; res_id falls
            // back to 0 when the presenter is null.
            val photosArgs = Bundle()
            photosArgs.putSerializable("photo_fragment_data", album)
            photosArgs.putInt("total_photo_count", album.totalPhotoCount)
            photosArgs.putInt("res_id", presenter?.restaurantId ?: 0)
            photosArgs.putString("res_name", presenter?.resName)
            photosArgs.putString("res_locality_verbose", presenter?.localityVerbose)
            photosArgs.putString("res_thumb_image", presenter?.thumbImage)
            photosArgs.putSerializable("photo_fragment_source", PhotoConstants.Source.PHOTO)
            photosArgs.putSerializable("photo_type", presenter?.photoType)

            val fragment = PhotoFragment()
            fragment.arguments = photosArgs
            val title = album.name

            // A page and its album-name tab title are added only if the adapter already exists.
            pagerAdapter?.let {
                TabTitleData(album.name, null, null)
                it.addFragment(fragment, title)
            }
            // After the loop this equals the number of albums, for example 3 for three albums.
            categoryCount = index1 + 1
        }

        // Setting the offscreen limit to the album count keeps every album page alive while
        // swiping.
        layoutHolder?.viewPager?.offscreenPageLimit = categoryCount
        layoutHolder?.viewPager?.addOnPageChangeListener(PhotoPageChangeListener(this, categoryPhotoResponse))
        layoutHolder?.viewPager?.setSwipeable(true)
        layoutHolder?.viewPager?.adapter = pagerAdapter
        // The adapter must be attached before setupWithViewPager so the tab bar can read its
        // titles.
        layoutHolder?.tabLayout?.setupWithViewPager(layoutHolder?.viewPager)
        var currentItem = 0
        // An index outside 0 until the page count falls back to the first tab; for example, index
        // 5 with 3 pages selects page 0.
        if (index < (pagerAdapter?.getCount() ?: 0) && index >= 0) {
            currentItem = index
        }
        layoutHolder?.viewPager?.setCurrentItem(currentItem, true)
        val pageHeaderItem = PageHeaderItem(presenter?.resName, presenter?.localityVerbose)

        activity?.let {
            if (it is PhotosActivity) {
                // The activity header is rewritten only inside a PhotosActivity that is not in the
                // ORP flow; an empty title or subtitle is hidden rather than shown blank.
                if (!it.isOrpFlow) {
                    val pageTitle = it.findViewById<ZTextView>(R.id.page_header_title)
                    val pageSubtitle = it.findViewById<ZTextView>(R.id.page_header_subtitle)
                    val pageHeaderImage = it.findViewById<ImageView>(R.id.image)
                    if (TextUtils.isEmpty(pageHeaderItem.pageTitle)) {
                        pageTitle.visibility = View.GONE
                    } else {
                        pageTitle.text = pageHeaderItem.pageTitle
                        pageTitle.visibility = View.VISIBLE
                    }
                    if (TextUtils.isEmpty(pageHeaderItem.pageSubtitle)) {
                        pageSubtitle.visibility = View.GONE
                    } else {
                        pageSubtitle.text = pageHeaderItem.pageSubtitle
                        pageSubtitle.visibility = View.VISIBLE
                    }
                    pageHeaderImage?.visibility = View.GONE
                }
            }
        }
        val resId = categoryPhotoResponse.getItemId()
        val currentTab = categoryPhotoResponse.getPhotoCategory()
        // The default tab is the first album's categoryId, or "" when there are no albums or the
        // first one has no category.
        val defaultTab = if (categoryPhotoResponse.getPhotoAlbums() != null) {
            categoryPhotoResponse.getPhotoAlbums().getOrNull(0)?.categoryId ?: ""
        } else ""
        RestaurantEvents.logEvent("ResPhotoTabLoaded", resId, currentTab, defaultTab)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This depends on rootView having been inflated in onCreateView.
        layoutHolder = PhotosViewHolder(rootView?.findViewById<View>(com.zomato.library.mediakit.R.id.root))
        presenter = PhotoGalleryPresenter(this)
        presenter?.restoreState(arguments)
        // The child fragment manager nests the album pages inside this fragment.
        pagerAdapter = PhotoPagerAdapter(childFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(com.zomato.library.mediakit.R.layout.photos_parent_fragment, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
