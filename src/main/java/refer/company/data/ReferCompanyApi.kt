/*
 * Retrofit calls for the referral feature: a GET that fetches benefit details and a POST that
 * submits a ReferCompanySubmitRequestBody, answered with a DataMessageResponse.
 */
package refer.company.data

import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanyBenefitResponse
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanySubmitRequestBody
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ReferCompanyApi {

  /**
   * Both endpoints send the same versioned Accept header, so a version change has to be made in
   * both places to keep them consistent.
   */
  @GET("refer")
  @Headers("Accept: application/vnd.employee.mealapp.example; version=5")
  fun fetchBenefits(): Call<ReferCompanyBenefitResponse>

  @POST("refer/submit")
  @Headers("Accept: application/vnd.employee.mealapp.example; version=5")
  fun submitReferral(@Body body: ReferCompanySubmitRequestBody): Call<DataMessageResponse>
  
}
