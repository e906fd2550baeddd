/*
 * Declares the two HTTP calls of the instruction feature for Retrofit: a multipart upload of the
 * recorded audio and a form-encoded fetch of delivery suggestions. Both answer with a Container
 * that wraps the payload under response. create builds the implementation through the shared
 * RetrofitHelper.
 */
package com.library.zomato.ordering.instructions.data

import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface InstructionServiceApi {
    @Multipart
    @POST(value = "upload_audio")
    fun addNewInstruction(@Part audioFile: MultipartBody.Part): Call<SaveAudioInstructionResponse.Container>

    @FormUrlEncoded
    @POST(value = "order/get_delivery_suggestions")
    fun fetchInstructions(@Field("tab_id") tabId: String?, @Field("address_id") addressId: String?, @Field("source") source: String?, @Field("delivery_instruction") deliveryInstruction: String?)
        : Call<InstructionsFetchResponse.Container>

    companion object {
        fun create(): InstructionServiceApi {
            return RetrofitHelper.createService(InstructionServiceApi::class.java)
        }
    }
}
