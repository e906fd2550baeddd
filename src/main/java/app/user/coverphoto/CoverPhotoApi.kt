package app.user.coverphoto

import app.cover.model.response.CoverPhotoSetResponse
import app.cover.model.response.CoverPhotosResponse
import retrofit2.Call as d
import retrofit2.http.Field as c
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o

/**
 * Service built through RetrofitHelper.createService in CoverPhotoViewModel.
 */
interface CoverPhotoApi {
    @f_2("user_cover_photo/get")
    fun getCoverPhoto(): d<CoverPhotosResponse>

    @e
    @o("user_cover_photo/set")
    fun setCoverPhoto(@c("ucp_id") id: String): d<CoverPhotoSetResponse>
}
