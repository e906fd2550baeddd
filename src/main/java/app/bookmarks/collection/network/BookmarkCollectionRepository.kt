/*
 * Runs bookmark-collection requests through BookmarkCollectionApi and turns each HTTP result into
 * a success or failure on the caller's Callback. Each public method cancels the previous call of
 * its own kind, stores the new Call in that kind's field and enqueues it with a matching nested
 * callback. One repository instance therefore has at most one request of each kind in flight,
 * while different kinds run independently. The nested callbacks, built on BaseApiCallback, forward
 * transport failures with their throwable and report a missing body or a rejected status as a
 * failure without one.
 */
package app.bookmarks.collection.network

import app.network.Callback
import app.network.callback.BaseApiCallback
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Response

class BookmarkCollectionRepository : BookmarkCollectionDataSource {

    /**
     * Built once per repository instance, when the instance is constructed.
     */
    private val api: BookmarkCollectionApi = RetrofitHelper.createService(BookmarkCollectionApi::class.java)

    /**
     * Each field holds the latest Call of one kind; it is the only handle the next request of that
     * kind has for cancelling it.
     */
    private var createCollectionCall: Call<CreateUserCollectionResponse>? =
        null
    private var deleteCollectionCall: Call<UserCollectionResponse>? = null
    private var deleteAllInCollectionCall: Call<UserCollectionResponse>? = null
    private var removeRestaurantCall: Call<UserCollectionResponse>? = null
    private var deleteBookmarkCall: Call<UserCollectionResponse>? = null


    override fun createCollection(
        mapPlaceOrder: FormBody,
        callback: Callback<CreateUserCollectionResponse>?
    ) {
        // Cancelling a call that has already finished, or a null field, has no effect. The fields
        // are mutable, so the just-assigned value below is still read with a safe call.
        createCollectionCall?.cancel()

        createCollectionCall = api.manageRestaurantCollections(mapPlaceOrder)
        createCollectionCall?.enqueue(CreateCollectionApiCallback(callback))
    }

    override fun deleteCollection(collectionId: String, callback: Callback<UserCollectionResponse>?) {
        deleteCollectionCall?.cancel()

        deleteCollectionCall = api.deleteCollection(collectionId)
        deleteCollectionCall?.enqueue(DeleteCollectionCallback(callback))
    }

    override fun deleteAllInCollection(
        collectionId: String,
        callback: Callback<UserCollectionResponse>?
    ) {
        deleteAllInCollectionCall?.cancel()

        deleteAllInCollectionCall = api.deleteAllInCollection(collectionId)
        deleteAllInCollectionCall?.enqueue(DeleteAllInCollectionCallback(callback))
    }

    override fun removeRestaurantFromCollections(
        resId: String,
        collectionIds: String,
        callback: Callback<UserCollectionResponse>?
    ) {
        removeRestaurantCall?.cancel()

        removeRestaurantCall = api.removeRestaurantFromCollections(resId, collectionIds)
        removeRestaurantCall?.enqueue(RemoveRestaurantCallback(callback))
    }

    override fun deleteBookmark(resId: String, callback: Callback<UserCollectionResponse>?) {
        deleteBookmarkCall?.cancel()

        deleteBookmarkCall = api.deleteBookmark(resId)
        deleteBookmarkCall?.enqueue(DeleteBookmarkCallback(callback))
    }

    /**
     * A null callback means results of this call are dropped.
     */
    class CreateCollectionApiCallback(private val callback: Callback<CreateUserCollectionResponse>?) :
        BaseApiCallback<CreateUserCollectionResponse>() {

        /**
         * Transport errors and cancellations reach here and are forwarded with their throwable.
         */
        override fun onFailureImpl(call: Call<CreateUserCollectionResponse>?, t: Throwable?) {
            callback?.onFailure(t)
        }

        override fun onResponseImpl(
            call: Call<CreateUserCollectionResponse>?,
            response: Response<CreateUserCollectionResponse>?
        ) {
            var data: CreateUserCollectionResponse? = response?.body()
            // Any status except "failed" counts as success, including a null status. A body with
            // status "failed" becomes null and takes the failure branch; a null body, as Retrofit
            // gives for non-2xx responses, does too.
            data = data?.takeIf { it.status != "failed" }

            if (data != null) {
                callback?.onSuccess(data)
            } else {
                // Reports failure without a throwable, so callers cannot tell a rejected status
                // from a missing body.
                callback?.onFailure()
            }
        }

    }

    class DeleteCollectionCallback(private val callback: Callback<UserCollectionResponse>?) :
        BaseApiCallback<UserCollectionResponse>() {

        override fun onFailureImpl(call: Call<UserCollectionResponse>?, t: Throwable?) {
            callback?.onFailure(t)
        }

        override fun onResponseImpl(
            call: Call<UserCollectionResponse>?,
            response: Response<UserCollectionResponse>?
        ) {
            var data: UserCollectionResponse? = response?.body()
            // Only an exact "success" passes: a null status or any other string, such as "failed"
            // or "SUCCESS", sends the call to onFailure.
            data = data?.takeIf { it.status.equals("success") }

            if (data != null) {
                callback?.onSuccess(data)
            } else {
                callback?.onFailure()
            }
        }

    }

    class DeleteAllInCollectionCallback(private val callback: Callback<UserCollectionResponse>?) :
        BaseApiCallback<UserCollectionResponse>() {

        override fun onFailureImpl(call: Call<UserCollectionResponse>?, t: Throwable?) {
            callback?.onFailure(t)
        }

        override fun onResponseImpl(
            call: Call<UserCollectionResponse>?,
            response: Response<UserCollectionResponse>?
        ) {
            var data: UserCollectionResponse? = response?.body()
            // The same exact "success" check applies, and a null body also ends in onFailure with
            // no throwable.
            data = data?.takeIf { it.status.equals("success") }

            if (data != null) {
                callback?.onSuccess(data)
            } else {
                callback?.onFailure()
            }
        }

    }

    class RemoveRestaurantCallback(private val callback: Callback<UserCollectionResponse>?) :
        BaseApiCallback<UserCollectionResponse>() {

        override fun onFailureImpl(call: Call<UserCollectionResponse>?, t: Throwable?) {
            callback?.onFailure(t)
        }

        override fun onResponseImpl(
            call: Call<UserCollectionResponse>?,
            response: Response<UserCollectionResponse>?
        ) {
            var data: UserCollectionResponse? = response?.body()
            // As above, only status "success" with a non-null body reaches onSuccess.
            data = data?.takeIf { it.status.equals("success") }

            if (data != null) {
                callback?.onSuccess(data)
            } else {
                callback?.onFailure()
            }
        }

    }

    class DeleteBookmarkCallback(private val callback: Callback<UserCollectionResponse>?) :
        BaseApiCallback<UserCollectionResponse>() {

        override fun onFailureImpl(call: Call<UserCollectionResponse>?, t: Throwable?) {
            callback?.onFailure(t)
        }

        override fun onResponseImpl(
            call: Call<UserCollectionResponse>?,
            response: Response<UserCollectionResponse>?
        ) {
            var data: UserCollectionResponse? = response?.body()
            // Requires a non-null body whose status equals "success"; everything else is reported
            // as a failure without a throwable.
            data = data?.takeIf { it.status.equals("success") }

            if (data != null) {
                callback?.onSuccess(data)
            } else {
                callback?.onFailure()
            }
        }

    }
}
