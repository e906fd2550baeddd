/*
 * Merges a page of location videos into the presenter. On a successful reply with a body it stores
 * the total count, heading and image, numbers the new videos after those already held, appends
 * them and shows only the new page. A failed call, an unsuccessful reply or a missing body all end
 * in onFailureImpl, which passes an empty error to the view.
 */
package app.evdavan.presenter

import app.config.callback.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.application.zomato.newRestaurant.evdaVan.model.data.LocationVideosResponse

class LocationVideosCallback(private val presenter: LocationVideosPresenter?) :
    BaseApiCallback<LocationVideosResponse>() {

    public override fun onFailureImpl(call: Call<LocationVideosResponse>?, t: Throwable?) {
        presenter?.target?.onError("")
    }

    public override fun onResponseImpl(
        call: Call<LocationVideosResponse>?,
        response: Response<LocationVideosResponse>?
    ) {
        if (response?.isSuccessful == true) {

            val videosResponse = response.body()
            videosResponse?.run {
                // A missing total becomes 0.
                presenter?.totalCount = totalCount ?: 0

                presenter?.run {
                    presenter.headingSubtext = response.body()?.headingSubtext
                    presenter.imageUrl = response.body()?.imageUrl

                    val videosList = response.body()?.videos
                    videosList?.run {
                        val videosSize = presenter.videos.size
                        // mapIndexed is used only for its side effect, and the numbering continues
                        // the list: with 10 videos held, the new ones get 10, 11 and so on.
                        videosList.mapIndexed { index, video ->
                            video.itemIndex = index + videosSize
                        }
                        presenter.videos.addAll(videosList)
                        presenter.target?.showVideos(videosList)
                    }
                }
                // This return skips the failure path whenever a body existed, even if it held no
                // video list.
                return
            }
        }
        onFailureImpl(call, Exception("Response failure"))
    }
}
