/*
 * Runs the create, save and fetch requests for the bookmark collection sheet and publishes each
 * outcome as a Resource on its own LiveData. Each request first posts loading, cancels the
 * previous call of the same kind and keeps the new call so the next request can cancel it.
 * Failures from cancelled calls are ignored, so a replaced request never reports an error over its
 * successor. Fetch results are cached in the shared model's modalData, so fetchData answers from
 * memory until refresh clears that cache.
 */
package app.bookmarks.collection.network

import app.net.livedata.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.application.zomato.bookmarks.BottomSheetBookmarkCollectionInitModel
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.lifecycle.MutableLiveData
import okhttp3.FormBody

class BookmarkCollectionMapper(val model: BottomSheetBookmarkCollectionInitModel) : BookmarkCollectionViewModelContract {
    /**
     * Restaurant id used by fetchData; it is filled from model.resData only while still null, and
     * refresh can overwrite it.
     */
    var resId: String? = null
    /**
     * Handles to the most recent call of each kind, kept only so the next request of the same kind
     * can cancel it.
     */
    var fetchCall: Call<NextPageBookmarkCollectionData>? = null
    var createCall: Call<CreateUserCollectionResponse>? = null
    var saveCall: Call<CreateUserCollectionResponse>? = null

    val api: BookmarkCollectionApi = RetrofitHelper.createService(BookmarkCollectionApi::class.java)

    override val createResult = MutableLiveData<Resource<CreateUserCollectionResponse>>()
    override val saveResult = MutableLiveData<Resource<CreateUserCollectionResponse>>()
    override val fetchResult = MutableLiveData<Resource<NextPageBookmarkCollectionData>>()

    override fun createCollection(mapPlaceOrder: FormBody) {
        createResult.value = Resource.loading()
        createCall?.cancel()
        // The new call is stored before enqueue, so a later createCollection cancels this one
        // rather than an older one.
        api.createCollection(mapPlaceOrder).also { createCall = it }?.enqueue(object : BaseApiCallback<CreateUserCollectionResponse>() {
            override fun onFailureImpl(call: Call<CreateUserCollectionResponse>?, t: Throwable?) {
                // A cancelled call reaches onFailure; returning here leaves the LiveData showing
                // the newer request's loading state.
                if (call?.isCanceled == true) return

                createResult.value = Resource.error()
            }

            override fun onResponseImpl(call: Call<CreateUserCollectionResponse>?, response: Response<CreateUserCollectionResponse>?) {
                // A null body or a status of "failed" skips the success branch and falls through
                // to the error below.
                response?.body()?.takeIf { it.status != "failed" }?.let {
                    createResult.value = Resource.success(it)
                    return
                }
                // A failed response is reported on the fetch result
                fetchResult.value = Resource.error<NextPageBookmarkCollectionData>(message = response?.body()?.message)
            }
        })
    }

    override fun saveCollection(mapPlaceOrder: FormBody) {
        saveResult.value = Resource.loading()
        saveCall?.cancel()
        api.manageRestaurantCollections(mapPlaceOrder).also { saveCall = it }?.enqueue(object : BaseApiCallback<CreateUserCollectionResponse>() {
            override fun onFailureImpl(call: Call<CreateUserCollectionResponse>?, t: Throwable?) {
                if (call?.isCanceled == true) return

                saveResult.value = Resource.error()
            }

            override fun onResponseImpl(call: Call<CreateUserCollectionResponse>?, response: Response<CreateUserCollectionResponse>?) {
                response?.body()?.takeIf { it.status != "failed" }?.let {
                    saveResult.value = Resource.success(it)
                    return
                }
                // A failed response is reported on the fetch result
                fetchResult.value = Resource.error<NextPageBookmarkCollectionData>(message = response?.body()?.message)
            }
        })
    }

    override fun fetchData() {
        // A cached page is returned immediately, with no loading state and no network call.
        model.modalData?.let {
            fetchResult.value = Resource.success(it)
            return
        }
        fetchResult.value = Resource.loading()
        fetchCall?.cancel()
        // Only assigns when resId is null, so an id set by refresh wins over model.resData.
        resId ?: model.resData?.resId.also { resId = it }
        resId?.let { resId ->
            api.saveCollectionModal(resId, model.resData?.source ?: "").also { fetchCall = it }?.enqueue(object : BaseApiCallback<NextPageBookmarkCollectionData>() {
                override fun onFailureImpl(call: Call<NextPageBookmarkCollectionData>?, t: Throwable?) {
                    if (call?.isCanceled == true) return

                    fetchResult.value = Resource.error()
                }

                override fun onResponseImpl(call: Call<NextPageBookmarkCollectionData>?, response: Response<NextPageBookmarkCollectionData>?) {
                    // Storing the page in the model makes the next fetchData return it without a
                    // request.
                    response?.body()?.takeIf { it.status != "failed" }?.let {
                        model.modalData = it
                        fetchResult.value = Resource.success(it)
                        return
                    }
                    fetchResult.value = Resource.error(message = response?.body()?.message)
                }
            })
            return
        }
        // Reached only when no restaurant id is known, so no request is made.
        fetchResult.value = Resource.error()
    }

    override fun refresh(resId: String?) {
        // Clearing the cache first forces fetchData past its early return; a null resId falls back
        // to model.resData at the lookup above.
        model.modalData = null
        this.resId = resId
        fetchData()
    }
}
