/*
 * Retrofit interface whose three POST calls each take their full target address at call time
 * through @Url, so no path is fixed here.
 */
package app.cover.network

import app.cover.network.model.DeleteDocumentRequest
import app.cover.network.model.ValdaLorResponse
import app.cover.network.model.GenericResponseAction
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Api to post a generic action
 * */
interface ActionApi {
    @POST
    fun submitAction(@Url url: String?, @Body body: RequestBody?): Call<ValdaLorResponse>

    /**
     * Sends postback_params as a URL query parameter instead of a request body.
     */
    @POST
    fun submitActionWithParams(
        @Url url: String?,
        @Query("postback_params") postBackParams: String?
    ): Call<ValdaLorResponse>

    /**
     * Unlike the other two calls, this one is decoded into a GenericResponseAction.
     */
    @POST
    fun deleteDocument(@Url url: String?, @Body body: DeleteDocumentRequest?): Call<GenericResponseAction>
}
