/*
 * Routes the album request result to the repository's target. A failure or a null album list calls
 * onError, while a non-null list is stored on the repository and then onClick2 is called. Nothing
 * is reported when no target is set.
 */
package app.presenters.photos

import app.review.tag.model.PhotoCategoryResponse
import garsario.text.ApiCallback

class PhotoAlbumsCallback(private val repository: PhotoRepository) : ApiCallback<PhotoCategoryResponse?> {
    override fun onFailure(throwable: Throwable) {
        if (repository.target != null) {
            repository.target!!.onError("")
        }
    }

    override fun onSuccess(response: PhotoCategoryResponse?) {
        repository.albums = response?.getPhotoAlbums()
        if (repository.albums == null) {
            if (repository.target != null) {
                repository.target!!.onError("")
            }
        } else {
            if (repository.target != null) {
                repository.target!!.onClick2()
            }
        }
    }
}
