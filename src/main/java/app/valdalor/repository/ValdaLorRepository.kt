/*
 * Loads a listing page and reports it through LiveData. fetchData sets loading at once, then posts
 * success or error from the network callback, so observers of responseData see loading followed by
 * one result per call. postBack runs on its own and posts to actionItems only when the server's
 * reply carries an action.
 */
package app.valdalor.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cover.network.ActionApi
import app.cover.network.model.DeleteDocumentRequest
import app.cover.network.model.GenericResponseAction
import app.cover.network.model.ValdaLorResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ActionItemData
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads a generic listing page from its url, sending the post body when there is one and the
 * postback params otherwise; a postback on an item (deleting a document) reports the server's
 * follow-up action.
 */
class ValdaLorRepository(
    private val url: String?,
    private val postBackParams: String?,
    private val postBody: String?,
    private val api: ActionApi
) {
    private val response = MutableLiveData<Resource<ValdaLorResponse>>()
    val responseData: LiveData<Resource<ValdaLorResponse>> = response

    private val actions = MutableLiveData<ActionItemData>()
    val actionItems: LiveData<ActionItemData> = actions

    fun fetchData() {
        // setValue is synchronous and must run on the main thread, so fetchData has to be called
        // there; the callbacks use postValue instead, which works from any thread.
        response.value = Resource.loading()
        // Any non-null postBody wins, even an empty one, and postBackParams is then not sent.
        val call = if (postBody != null) {
            api.submitAction(url, RequestBody.create(MediaType.parse("application/json"), postBody))
        } else {
            api.submitActionWithParams(url, postBackParams)
        }
        call.enqueue(object : Callback<ValdaLorResponse> {
            override fun onResponse(call: Call<ValdaLorResponse>, result: Response<ValdaLorResponse>) {
                val body = result.body()
                // A successful status with a null body still counts as an error, as does any
                // unsuccessful status.
                response.postValue(if (result.isSuccessful && body != null) Resource.success(body) else Resource.error())
            }

            override fun onFailure(call: Call<ValdaLorResponse>, t: Throwable) {
                response.postValue(Resource.error(t.message))
            }
        })
    }

    fun postBack(params: String?) {
        api.deleteDocument(url, DeleteDocumentRequest(params)).enqueue(object : Callback<GenericResponseAction> {
            override fun onResponse(call: Call<GenericResponseAction>, result: Response<GenericResponseAction>) {
                // A reply with a null body or no responseAction posts nothing.
                result.body()?.responseAction?.let { actions.postValue(it) }
            }

            override fun onFailure(call: Call<GenericResponseAction>, t: Throwable) {
            }
        })
    }
}
