/*
 * Declares the Retrofit endpoints the edition screens call. Every method takes its target through
 * @Url at call time rather than a path fixed on the annotation, so the caller chooses the endpoint
 * for each request. Methods that return Call do nothing until the caller runs them with execute or
 * enqueue. The suspend methods run when awaited inside a coroutine. Parameters typed as okhttp
 * RequestBody are sent as given, while typed models pass through the converter the Retrofit
 * instance was built with.
 */
package app.edition.router

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

import com.google.gson.JsonElement
import com.zomato.library.edition.address.models.EditionAddressGetRequest
import com.zomato.library.edition.address.models.EditionAddressPostRequest
import com.zomato.library.edition.address.models.EditionAddressPostResponse
import com.zomato.library.edition.address.models.EditionAddressResponse
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.cardtracking.EditionCardTrackingPageResponse
import com.zomato.library.edition.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse
import com.zomato.library.edition.form.additional.models.EditionFormAdditionalPostResponse
import com.zomato.library.edition.form.basic.models.EditionFieldResponse
import com.zomato.library.edition.form.basic.models.EditionFormBasicPollerModel
import com.zomato.library.edition.form.basic.models.EditionFormBasicPollingRequest
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel
import com.zomato.library.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.form.schedule.models.EditionFormSchedulePostRequestModel
import com.zomato.library.edition.misc.models.EditionFormVerificationPostRequest
import com.zomato.library.edition.misc.models.EditionFormVerificationResponse
import com.zomato.library.edition.misc.models.EditionGenericFormGetResponse
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import com.zomato.library.edition.misc.models.EditionResendRequestModel
import com.zomato.library.edition.misc.models.EditionResendResponseModel
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.library.edition.onboarding.models.OnboardingModel
import com.zomato.library.edition.options.EditionKYCOptionsGetRequestModel
import com.zomato.library.edition.options.EditionKYCOptionsGetResponseModel
import com.zomato.library.edition.options.EditionKYCOptionsPostResponseModel
import com.zomato.library.edition.options.EditionOptionPostRequestModel
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderRequest
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderResponse
import com.zomato.library.edition.paybill.EditionPayBillPollerRequest
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse
import com.zomato.library.edition.paybill.EditionPayBillResponse
import com.zomato.library.edition.redeem.EditionRedeemPostResponse
import com.zomato.library.edition.redeem.EditionRedeemResponse
import com.zomato.library.edition.reward.EditionRewardRequestModel
import com.zomato.library.edition.reward.EditionRewardsResponse
import com.zomato.library.edition.transactions.EditionTransactionRequestModel
import com.zomato.library.edition.transactions.EditionTransactionResponse

import app.edition.paybill.ui.PayBillEmptyMarker

import okhttp3.RequestBody

interface EditionApi {
    @GET
    fun getGenericList(@Url url: String): Call<EditionGenericListResponse>

    @GET
    fun getFormBasic(@Url url: String): Call<EditionFormGetResponseModel>

    /**
     * The nullable type argument means callers reading body() must handle null, which Retrofit
     * also returns when the status is not successful.
     */
    @POST
    fun postGenericList(
        @Url url: String,
        @Body body: RequestBody?
    ): Call<EditionGenericListResponse?>

    @POST
    fun postFormField(
        @Url url: String,
        @Body body: RequestBody?
    ): Call<EditionFieldResponse?>

    /**
     * Although the request model is named for a get, it goes out as a POST body serialized by the
     * converter.
     */
    @POST
    fun postAddress(
        @Url url: String,
        @Body request: EditionAddressGetRequest?
    ): Call<EditionAddressResponse?>


    @POST
    fun postGenericForm(
        @Url url: String,
        @Body body: RequestBody?
    ): Call<EditionGenericFormPostResponse?>

    /**
     * Same signature and response type as getFormBasic; only the url the caller passes tells them
     * apart.
     */
    @GET
    fun getFormDetails(@Url url: String): Call<EditionFormGetResponseModel>

@GET
fun getGenericForm(@Url url: String): Call<EditionGenericFormGetResponse>

    /**
     * Returns the same model as getGenericForm but sends a POST with a required non-null body
     * instead of a bodyless GET.
     */
    @POST
    fun fetchGenericForm(
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionGenericFormGetResponse>

    @POST
    fun postCardTrackingPage(
        @Url url: String,
        @Body body: RequestBody?
    ): Call<EditionCardTrackingPageResponse?>


@POST
fun postKycOptionSelection(
    @Url url: String,
    @Body request: EditionOptionPostRequestModel
): Call<EditionKYCOptionsPostResponseModel>

    @POST
    fun postForm(
        @Url url: String,
        @Body body: EditionFormPostRequestModel
    ): Call<EditionFormPostResponseModel>

    /**
     * postDashboardSummary below has an identical signature, so the url alone selects which
     * dashboard payload comes back.
     */
    @POST
fun postDashboard(
    @Url url: String,
    @Body dashboardRequestModel: EditionDashboardRequestModel
): Call<EditionDashboardResponse>

    @POST
fun postScheduleForm(
    @Url url: String,
    @Body scheduleRequestModel: EditionFormScheduleGetRequestModel

): Call<EditionFormGetResponseModel>

    @POST
fun postAddressUpdate(
    @Url url: String,
    @Body request: EditionAddressPostRequest
): Call<EditionAddressPostResponse>

    @POST
fun postDashboardSummary(
    @Url url: String,
    @Body dashboardRequestModel: EditionDashboardRequestModel

): Call<EditionDashboardResponse>

    @POST
fun postRedeemSubmit(
    @Url url: String,
    @Body body: RequestBody
): Call<EditionRedeemPostResponse>

    /**
     * The PayBillEmptyMarker argument is serialized by the converter like any other typed body.
     */
    @POST
fun postPayBill(
    @Url url: String,
    @Body body: PayBillEmptyMarker
): Call<EditionPayBillResponse>

    @POST
fun getRedeem(@Url endpoint: String): Call<EditionRedeemResponse>

    @POST
fun postTransaction(
    @Url url: String,
    @Body body: EditionTransactionRequestModel
): Call<EditionTransactionResponse>

    @POST
fun postRewards(
    @Url url: String,
    @Body body: EditionRewardRequestModel
): Call<EditionRewardsResponse>

    @POST
fun postKycOptions(
    @Url url: String,
    @Body request: EditionKYCOptionsGetRequestModel
): Call<EditionKYCOptionsGetResponseModel>

    /**
     * The response is left as an untyped JSON tree, so the caller must pick out fields itself; a
     * non-2xx status throws HttpException instead of returning.
     */
    @POST
suspend fun postRawJson(
    @Url endpoint: String,
    @Body body: RequestBody
): JsonElement

    /**
     * Takes the same request model as postForm but maps the reply to the additional-form response
     * type.
     */
    @POST
fun postFormAdditional(
    @Url url: String,
    @Body body: EditionFormPostRequestModel
): Call<EditionFormAdditionalPostResponse>

    /**
     * acceptOnboarding sends the same OnboardingModel and differs only in the response type it
     * decodes.
     */
    @POST
fun postOnboarding(
    @Url url: String,
    @Body request: OnboardingModel
): Call<EditionOnboardingResponse>

    @POST
fun submitCardActivation(
    @Url url: String,
    @Body request: EditionOTPRequestModel
): Call<EditionCardActivationSubmitResponse>

    /**
     * Replies are decoded into the same model postForm uses, so both flows can share response
     * handling.
     */
    @POST
fun submitFormSchedule(
    @Url url: String,
    @Body body: EditionFormSchedulePostRequestModel
): Call<EditionFormPostResponseModel>

    @POST
fun acceptOnboarding(
    @Url url: String,
    @Body request: OnboardingModel
): Call<EditionOnboardingAcceptResponse>

    @POST
fun placePayBillOrder(
    @Url endpoint: String,
    @Body request: EditionPayBillPlaceOrderRequest
): Call<EditionPayBillPlaceOrderResponse>
    /**
     * Each call is one request; any repeated polling has to be driven by the caller, and a non-2xx
     * status surfaces as a thrown HttpException.
     */
    @POST
suspend fun pollPayBill(
        @Url endpoint: String,
        @Body request: EditionPayBillPollerRequest
    ): EditionPayBillPollerResponse

    /**
     * The request is nullable here, unlike in pollPayBill, so callers may pass null for it.
     */
    @POST
suspend fun pollFormBasic(
    @Url url: String,
    @Body request: EditionFormBasicPollingRequest?
): EditionFormBasicPollerModel

    /**
     * Wrapping the result in Response lets the caller read the status code and error body without
     * an exception; body() is null when the status is not successful.
     */
    @POST
suspend fun resendOtp(
    @Url url: String,
    @Body request: EditionResendRequestModel
): Response<EditionResendResponseModel>


/**
 * Same Response wrapping as resendOtp, so a failed verification comes back as a status to inspect
 * rather than a throw.
 */
@POST
suspend fun verifyForm(
    @Url url: String,
    @Body request: EditionFormVerificationPostRequest
): Response<EditionFormVerificationResponse>
}
