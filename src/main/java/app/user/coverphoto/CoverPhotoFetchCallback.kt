/*
 * Receives the fetch-cover-photos response and publishes it to the view model's LiveData as either
 * success or error.
 */
package app.user.coverphoto

import app.net.livedata.BaseApiCallback
import app.cover.model.response.CoverPhotosResponse
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource

internal class CoverPhotoFetchCallback(private val viewModel: CoverPhotoViewModel) : BaseApiCallback<CoverPhotosResponse>() {
    override fun onFailureImpl(call: Call<CoverPhotosResponse>, t: Throwable) {
        viewModel.coverPhoto.postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<CoverPhotosResponse>, response: Response<CoverPhotosResponse>?) {
        // The early return skips the error path; a successful status with a null body falls
        // through to it.
        if (response?.isSuccessful == true) {
            response.body()?.also {
                viewModel.coverPhoto.postValue(Resource.success(it))
                return
            }
        }

        Exception("Unsuccessful")

        // This error carries no data, unlike the loading state posted before the request.
        viewModel.coverPhoto.postValue(Resource.error())
    }
}
