/*
 * Handles the result of a set-cover-photo request. It logs analytics first, then, on success,
 * edits the list already cached in the view model's LiveData so the chosen photo is marked set. It
 * then broadcasts the new photo and republishes the list. Failures keep the cached list but switch
 * the state to error.
 */
package app.user.coverphoto

import app.feed.post.PostAnalytics
import app.eventbus.UploadActionHelper
import app.net.livedata.BaseApiCallback
import app.cover.model.response.CoverPhoto
import app.cover.model.response.CoverPhotoSetResponse
import app.utils.Prefs
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource

internal class CoverPhotoChangeCallback(
        private val viewModel: CoverPhotoViewModel,
        private val coverPhotoId: String
) : BaseApiCallback<CoverPhotoSetResponse>() {
    override fun onFailureImpl(call: Call<CoverPhotoSetResponse>, t: Throwable) {
        PostAnalytics.trackCoverPhotoChange(
                "cover_photo_change_failed",
                coverPhotoId
        )
        // Passes the previously loaded list as the error's data so observers still have photos to
        // show.
        viewModel.coverPhoto.postValue(Resource.error("", viewModel.coverPhoto.value?.data))
    }

    override fun onResponseImpl(call: Call<CoverPhotoSetResponse>, response: Response<CoverPhotoSetResponse>?) {
        // Logged as success for any delivered response, before the status checks below.
        PostAnalytics.trackCoverPhotoChange(
                "cover_photo_change_success",
                coverPhotoId
        )

        // Acts only when the HTTP call succeeded and the body status equals "success"; otherwise
        // nothing is posted and the prior value stays.
        response?.takeIf { it.isSuccessful && it.body()?.status == "success" }
                ?.also {
                    val coverPhotosResponse = viewModel.coverPhoto.value?.data
                    // Without a previously fetched list there is nothing to update, so the
                    // response is dropped.
                    if (coverPhotosResponse != null) {
                        // Clears only the first photo currently marked set; the cached objects are
                        // mutated in place.
                        coverPhotosResponse.coverPhotos?.filter { photo -> photo.isSet == 1 }?.getOrNull(0)?.isSet = 0
                        // If no photo matches coverPhotoId, no photo ends up set and no listener
                        // is notified, yet the list is still posted.
                        val updatedCoverPhoto = coverPhotosResponse.coverPhotos?.filter { photo -> photo.id == coverPhotoId }?.getOrNull(0)
                        updatedCoverPhoto?.isSet = 1
                        updatedCoverPhoto?.let { it1 -> notifyListener(it1) }
                        viewModel.coverPhoto.postValue(Resource.success(coverPhotosResponse))
                    }
                }
    }

    private fun notifyListener(coverPhoto: CoverPhoto) {
        // Broadcasts the new cover photo with the stored uid, or 0 when none is stored.
        UploadActionHelper.notifyListeners(
                9005,
                Prefs.getInt("uid", 0),
                0,
                coverPhoto,
                0,
                true,
                coverPhoto.id
        )
    }
}
