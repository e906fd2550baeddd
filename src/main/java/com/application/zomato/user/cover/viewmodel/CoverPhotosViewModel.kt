/*
 * Turns the repository's cover photo stream into photosData, with side effects for each status,
 * all posted through postValue. Success fills the adapter, error and loading post overlay
 * variants. Construction builds that mapping, asks the repository to fetch, then posts an initial
 * overlay and a false selectionDone. Transformations.map runs its block only while photosData has
 * an active observer, so no side effect happens until the view observes it. Taps on items come
 * back through onImageSelected, which moves the isSet flag between items and records
 * selectedImage.
 */
package com.application.zomato.user.cover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.user.coverphoto.CoverPhotoViewModel
import app.cover.model.response.CoverPhotosResponse
import app.cover.view.adapter.ImageSelectionAdapterDelegate
import app.cover.viewmodel.item.CoverPhotosPrimaryClickListener
import app.cover.viewmodel.item.CoverPhotosSecondaryClickListener
import app.cover.viewmodel.item.ImageSelectionItemViewModel
import com.application.zomato.user.cover.model.data.ImageSelectionData
import app.config.token.NetworkUtils
import app.snippet.style.SnippetStyle
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import f.j.b.f.h.a.um
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class CoverPhotosViewModel(
    val repository: CoverPhotoViewModel,
    val callback: RefreshListener?
) : ViewModel(), ImageSelectionItemViewModel.ImageSelectionListener {

    /**
     * Built on first access. The delegate gets this view model as its ImageSelectionListener,
     * which routes taps to onImageSelected.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(listOf(ImageSelectionAdapterDelegate(this)))
    }

    var selectedImage: ImageSelectionData = ImageSelectionData("", "", 0)
    val loadingState = MutableLiveData<Boolean>()
    var overlayData: MutableLiveData<NitroOverlayData> = MutableLiveData()
    var selectionDone = MutableLiveData<Boolean>()

    val photosData: LiveData<Resource<CoverPhotosResponse>>

    init {
        photosData = Transformations.map(repository.coverPhoto) {
            when(it.status) {

                Resource.Status.SUCCESS -> {
                    // Copies id, url and isSet of each photo. A null data or list gives an empty
                    // list, which still replaces the current items.
                    val imageList = ArrayList<ImageSelectionData>()
                    it.data?.coverPhotos?.forEach { data ->
                        imageList.add(
                            ImageSelectionData(data.id, data.url, data.isSet)
                        )
                    }

                    val data = NitroOverlayData().apply { overlayType = 0 }
                    overlayData.postValue(data)
                    loadingState.postValue(true)
                    adapter.replaceItems(imageList)
                }

                Resource.Status.ERROR -> {
                    val error = it.data
                    // The two error overlays differ by whether um.o2 holds for the received list.
                    // The first also carries a style, whose sortOrder depends on network
                    // availability, and a primary refresh listener. The second carries only a
                    // secondary one.
                    if(!um.o2(error?.coverPhotos)) {
                        val data = NitroOverlayData().apply {
                            sizeType = 1
                            overlayType = 1
                        }.apply {
                            val style = SnippetStyle().apply {
                                sortOrder = if(NetworkUtils.isNetworkAvailable()) 1 else 0
                            }
                            noContentViewData = style
                            ncvRefreshClickListener = CoverPhotosPrimaryClickListener(this@CoverPhotosViewModel)
                        }
                        overlayData.postValue(data)
                    } else {
                        val data = NitroOverlayData().apply {
                            sizeType = 1
                            overlayType = 1
                            ncvRefreshClickListener = CoverPhotosSecondaryClickListener(this@CoverPhotosViewModel)
                        }
                        overlayData.postValue(data)
                    }
                }

                Resource.Status.LOADING -> {
                    val data = it.data
                    // A loading overlay is posted only when um.o2 holds for the list carried with
                    // the loading status. Otherwise the overlay is left as it was.
                    if(um.o2(data?.coverPhotos)) {
                        val data = NitroOverlayData().apply {
                            sizeType = 1
                            overlayType = 2
                        }
                        overlayData.postValue(data)
                    }
                }
            }
            // The resource passes through unchanged, because the branches above run only for their
            // side effects.
            return@map it
        }

        repository.fetchCoverPhoto()

        val data = NitroOverlayData().apply {
            sizeType = 1
            overlayType = 2
        }
        overlayData.postValue(data)

        selectionDone.postValue(false)
    }

    /**
     * Nothing happens while the repository's current value is LOADING. Take items A (isSet 1) and
     * B (isSet 0). Tapping B clears A's flag and sets B's. It notifies both adapter positions when
     * um.s2 accepts the index, and it stores B in selectedImage. Tapping A again changes nothing
     * but still posts selectionDone true.
     */
    override fun onImageSelected(data: ImageSelectionData) {
        val isLoading = (repository.coverPhoto.value?.status == Resource.Status.LOADING)
        if (isLoading) return
        val imageData = data
        if (repository.coverPhoto.value?.status != Resource.Status.LOADING) {
            if(imageData.isSet == 0) {
                val list = adapter.items.filterIsInstance<ImageSelectionData>()
                    .filter { it.isSet == 1 }

                val prevSelection = um.J1(list, 0) as? ImageSelectionData
                // The previous item is changed in place inside the adapter's own list, so
                // notifyItemChanged is enough to rebind it.
                prevSelection?.isSet = 0
                imageData.apply {
                    isSet =1
                }

                prevSelection?.let {
                    // notify previous selection only if it exists
                    val index = adapter.items.indexOf(it)
                    if (um.s2(adapter.items, index)) {
                        adapter.notifyItemChanged(index)
                    }
                }
                // notify current selection
                val index = adapter.items.indexOf(imageData)
                if (um.s2(adapter.items, index)) {
                    adapter.notifyItemChanged(index)
                }

                // finally update the selection
                selectedImage = imageData
            }
            selectionDone.postValue(true)
        }
    }

    /**
     * Implemented by whatever is passed as the constructor's callback.
     */
    interface RefreshListener {
        fun onRefresh()
    }
}
