/*
 * Serializable bundle of one Photo, an integer index and a mutable photo list.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.library.garsario.photos.photos.model.Photo
import java.io.Serializable

data class SelectedGalleryItemPayload(var photo: Photo, var index: Int, var photosList: ArrayList<Photo>): Serializable {
}
