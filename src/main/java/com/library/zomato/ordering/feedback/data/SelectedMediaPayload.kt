/*
 * Serializable wrapper passing a mutable list of selected Photo objects.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.library.garsario.photos.photos.model.Photo
import java.io.Serializable

data class SelectedMediaPayload(var selectedList: ArrayList<Photo>) : Serializable {
}
