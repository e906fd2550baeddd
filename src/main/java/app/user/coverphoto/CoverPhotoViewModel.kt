/*
 * Owns the cover-photo LiveData and starts the fetch; the fetch and change callbacks later post
 * their results to this same field.
 */
package app.user.coverphoto

import app.cover.model.response.CoverPhotosResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.lifecycle.MutableLiveData

class CoverPhotoViewModel {
    val coverPhoto = MutableLiveData<Resource<CoverPhotosResponse>>()

    fun fetchCoverPhoto() {
        // Loading keeps any earlier list so observers can keep showing it during the refresh.
        coverPhoto.postValue(Resource.loading(coverPhoto.value?.data))
        val apiCall = RetrofitHelper.createService(CoverPhotoApi::class.java).getCoverPhoto()
        // Runs asynchronously; the result reaches coverPhoto only through CoverPhotoFetchCallback.
        apiCall.enqueue(CoverPhotoFetchCallback(this))
    }
}
