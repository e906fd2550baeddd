package app.user.coverphoto

import app.cover.model.response.CoverPhotoSetResponse
import app.cover.model.response.CoverPhotosResponse
import ba.d
import ba.f0.c
import ba.f0.e
import ba.f0.f_2
import ba.f0.o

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
