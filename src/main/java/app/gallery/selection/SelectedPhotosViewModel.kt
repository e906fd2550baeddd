/*
 * Holds a photo picker's state: the first page of gallery photos, the selected photos and their
 * count, each exposed as read-only LiveData over a mutable field. The constructor registers this
 * object as a java.util.Observer of the AlbumController. loadPhotos either re-emits cached photos
 * or starts a repository load and registers the repository's observer for external images. When
 * the repository notifies with 1 and nothing is cached yet, update publishes the first page of the
 * all-photos album and unregisters this observer.
 */
package app.gallery.selection

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.album.AlbumController
import com.zomato.library.garsario.photos.photos.model.Photo
import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer

class SelectedPhotosViewModel(context: WeakReference<Context>, mediaRepository: AlbumController) : Observer {
    var repository: AlbumController
    val mutablePhotos = MutableLiveData<ArrayList<Photo>?>()
    val photos: LiveData<ArrayList<Photo>?>
    val mutableCount = MutableLiveData<Int?>()
    val count: LiveData<Int?>
    var selectedPhotos = ArrayList<Photo>()
    private val maxImages: Int = 10
    val pageSize = 20
    val mutableLimitReached = MutableLiveData<Int?>()
    val limitReached: LiveData<Int?>

    fun loadPhotos() {
        // Photos that are already loaded are emitted again instead of being reloaded from the
        // repository.
        if (photos.getValue() != null) {
            mutablePhotos.setValue(photos.getValue())
        } else {
            repository.loadPhotos(false)
            repository.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, repository.contentObserver)
        }
    }

    fun toggleSelection(photo: Photo) {
        if (photo.isSelected) {
            photo.isSelected = false
            selectedPhotos.remove(photo)
            mutableCount.setValue(selectedPhotos.size)
        } else if (selectedPhotos.size < maxImages) {
            photo.isSelected = true
            selectedPhotos.add(photo)
            mutableCount.setValue(selectedPhotos.size)
        } else mutableLimitReached.setValue(maxImages)
    }

    override fun update(o: Observable?, arg: Any?) {
        if (arg is Int && arg == 1 && photos.getValue() == null) {
            // Copies the all-photos album, keeps at most pageSize (20) entries and throws if
            // photosByAlbum is still null.
            mutablePhotos.setValue(ArrayList<Photo>(ArrayList<Photo>(repository.photosByAlbum!!.get(AlbumController.allPhotosLabel)).take(pageSize)))
            repository.deleteObserver(this)
        }
    }

    init {
        this.photos = mutablePhotos
        this.count = mutableCount
        this.limitReached = mutableLimitReached
        this.repository = mediaRepository
        repository.addObserver(this)
        // The count starts at 0, so observers see a value before any photo is toggled.
        mutableCount.setValue(selectedPhotos.size)
    }
}
