/*
 * Declares the Retrofit endpoint contract for the payment backend, grouped by area: core payments,
 * OTP, cards, wallets, preferences, payment methods, country, credit line, touchpoints and
 * recharge. Most calls take an okhttp RequestBody that the caller builds, while completePayment
 * and verifyPaymentStatus send named form fields instead. Replies come in several shapes: the
 * generic ResponseWrapper<T>, endpoint-specific envelope or container types, or Void and Unit
 * where only the HTTP status matters. Nothing goes over the network until a caller executes or
 * enqueues the returned Call, and each Call can run only once.
 */
package app.payment.api

import app.payments.banks.model.BankListResponse
import app.cancelpayment.CancelPaymentData
import app.creditline.data.CreditLineData
import app.model.card.CardValidationResponse
import app.network.wrapper.ResponseWrapper
import app.otp.model.ResendOtpResponse
import app.payment.country.CountryInfo
import app.payment.poll.PaymentPollResponse
import app.payments.model.UserDefaultPaymentResponse
import app.payment.status.PaymentStatusResponse
import x9.a.h.x.model.RechargeStatusResponse
import app.sections.SectionsResponse
import app.touchpoint.model.TouchPointResponse
import app.payments.kit.vpa.data.models.VpaResponse
import okhttp3.RequestBody
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import com.zomato.library.payments.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.wallets.WalletRechargeResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations. Paths have no leading slash, so each
 * one resolves against the base URL's path rather than the host root.
 */
interface PaymentApi {

    // ==================== Core Payments ====================

    @POST("complete_payment")
    @FormUrlEncoded
    fun completePayment(
        @Field("flow_type") flowType: String?,
        @Field("track_id") trackId: String?,
        @Field("data") data: String?
    ): Call<PaymentStatusResponse.PaymentStatusEnvelope>

    /**
     * The X-PAYMENTS-APPS header goes only with UPI app payments; a null value leaves it out.
     */
    @POST("make_payment")
    fun makePayment(
        @Body reqBody: RequestBody,
        @Header("X-PAYMENTS-APPS") paymentsApps: String?
    ): Call<app.payment.response.wrapper.ResponseWrapper>

    /**
     * The InitResponse arrives inside the shared ResponseWrapper, so callers must unwrap it rather
     * than read it as the top-level JSON.
     */
    @POST("init")
    fun initPaymentSdk(
        @Body reqBody: RequestBody
    ): Call<ResponseWrapper<InitResponse>>

    /**
     * Like init, the cancellation result is wrapped; CancelPaymentData sits inside
     * ResponseWrapper.
     */
    @POST("cancel_payment")
    fun cancelPayment(
        @Body reqBody: RequestBody
    ): Call<ResponseWrapper<CancelPaymentData>>

    /**
     * With Call<Void> a successful reply has a null body, so the caller can judge the outcome only
     * from the HTTP status.
     */
    @POST("complete_lazypay_payment")
    fun completeLazypayPayment(
        @Body reqBody: RequestBody
    ): Call<Void>

    /**
     * Retrofit drops the track_id field when trackId is null, but retry_count is always sent as
     * its decimal text; for example, 3 becomes retry_count=3.
     */
    @POST("verify_payment_status")
    @FormUrlEncoded
    fun verifyPaymentStatus(
        @Field("track_id") trackId: String?,
        @Field("retry_count") retryCount: Int
    ): Call<PaymentPollResponse.PaymentPollEnvelope>

    // ==================== OTP ====================

    @POST("resend_native_otp")
    fun resendCyleLor(
        @Body reqBody: RequestBody
    ): Call<ResendOtpResponse.ResendOtpEnvelope>

    /**
     * This differs from resendCyleLor above, which parses a ResendOtpEnvelope; here only the
     * status code is available.
     */
    @POST("resend_complete_payment_otp")
    fun resendCompletePaymentOtp(
        @Body reqBody: RequestBody
    ): Call<Void>

    // ==================== Cards ====================

    @POST("get_card_validation_data")
    fun fetchCardValidationData(
        @Body reqBody: RequestBody
    ): Call<CardValidationResponse>

    /**
     * add_card and edit_card both parse into GenericResponseContainer, while remove_card uses
     * ResponseWrapper<CardResponse>, so card replies need two different parsing paths.
     */
    @POST("add_card")
    fun addCard(
        @Body reqBody: RequestBody
    ): Call<GenericResponseContainer>

    /**
     * Unlike add and edit, the removal result is wrapped, with CardResponse inside
     * ResponseWrapper.
     */
    @POST("remove_card")
    fun removeCard(
        @Body reqBody: RequestBody
    ): Call<ResponseWrapper<CardResponse>>

    /**
     * The reply has the same container type as addCard, so one handler can read both.
     */
    @POST("edit_card")
    fun editCard(
        @Body reqBody: RequestBody
    ): Call<GenericResponseContainer>

    // ==================== Wallets ====================

    @POST("get_zomato_wallet")
    fun fetchZomatoWallet(
        @Body reqBody: RequestBody
    ): Call<ZWalletWrapper.Container>

    /**
     * This call shares ZWalletWrapper.Container with get_zomato_wallet, so both wallet lists go
     * through the same parsing.
     */
    @POST("get_all_wallets")
    fun fetchAllWallets(
        @Body reqBody: RequestBody
    ): Call<ZWalletWrapper.Container>

    /**
     * Each wallet mutation (add, remove, link) has its own container type; their replies are not
     * interchangeable.
     */
    @POST("add_wallet")
    fun addWallet(
        @Body reqBody: RequestBody
    ): Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>

    /**
     * The removal reply is parsed as GsonGenericRemoveWalletResponseContainer, separate from the
     * add and link shapes.
     */
    @POST("remove_wallet")
    fun removeWallet(
        @Body reqBody: RequestBody
    ): Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>

    /**
     * The link reply has its own container. The OTP follow-ups, verifyOtp and resendOtp, return no
     * body.
     */
    @POST("link_wallet")
    fun linkWallet(
        @Body reqBody: RequestBody
    ): Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>

    /**
     * Confirms the OTP sent while linking a wallet (track_id and otp); the reply has no body.
     */
    @POST("verify_otp")
    fun verifyOtp(
        @Body reqBody: RequestBody
    ): Call<Void>

    /**
     * Sends the wallet-linking OTP again for the same track_id; the reply has no body.
     */
    @POST("resend_otp")
    fun resendOtp(
        @Body reqBody: RequestBody
    ): Call<Void>

    /**
     * Recharging a wallet returns WalletRechargeResponseContainer, not the ResponseWrapper used by
     * the recharge-order endpoints below.
     */
    @POST("add_money")
    fun addMoney(
        @Body reqBody: RequestBody
    ): Call<WalletRechargeResponse.WalletRechargeResponseContainer>

    /**
     * Fetches the bank list as a single BankListResponse inside ResponseWrapper.
     */
    @POST("get_banks")
    fun fetchBanks(
        @Body reqBody: RequestBody
    ): Call<ResponseWrapper<BankListResponse>>

    // ==================== Default Payment / Preferences ====================

    @POST("get_user_default_payment")
    fun fetchDefaultPayment(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<UserDefaultPaymentResponse>

    /**
     * This reply has the same generic container as removeUserVpa and completeRechargeOrder.
     */
    @POST("payment_pref_override")
    fun updatePaymentPreference(
        @Body reqBody: RequestBody
    ): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    /**
     * The reply uses the generic GsonGenericResponseContainer, as updatePaymentPreference does.
     */
    @POST("remove_user_vpa")
    fun removeUserVpa(
        @Body reqBody: RequestBody
    ): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    /**
     * The reply is parsed as VpaResponse.AddCardResponse.
     */
    @POST("verify_and_save_vpa")
    fun verifyAndSaveVpa(
        @Body reqBody: RequestBody
    ): Call<VpaResponse.AddCardResponse>

    // ==================== Payment Methods / Promos ====================

    @POST("get_retry_payment_methods")
    fun fetchRetryPaymentMethods(
        @Body reqBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseWrapper<RetryPaymentResponse>>

    /**
     * Retrofit throws while building the request if the header map holds a null key or value; an
     * empty map adds no headers.
     */
    @POST("get_promo_based_payment_methods")
    fun fetchPromoPaymentMethods(
        @Body reqBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseWrapper<PromoBasedPaymentMethodsResponse>>

    @POST("get_payment_methods_v3")
    fun fetchPaymentMethodsV3(
        @Body reqBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseWrapper<SectionsResponse>>

    // ==================== One Click Payment ====================

    @POST("single_click_de_enroll")
    fun deEnrollSingleClick(
        @Body reqBody: RequestBody
    ): Call<Unit>

    // ==================== Country ====================

    @POST("get_country_details")
    fun fetchCountryDetails(
        @Body reqBody: RequestBody
    ): Call<CountryInfo.CountryEnvelope>

    // ==================== Credit Line ====================

    @POST("get_credit_line_signup_data")
    fun fetchCreditLineSignupData(
        @Body reqBody: RequestBody
    ): Call<ResponseWrapper<CreditLineData>>

    // ==================== Touchpoints ====================

    @POST("get_touchpoints_data")
    fun fetchTouchpointsData(
        @Body reqBody: RequestBody
    ): Call<ResponseWrapper<TouchPointResponse>>

    // ==================== Recharge ====================

    @POST("initiate_recharge_order")
    fun initiateRechargeOrder(
        @Body reqBody: RequestBody
    ): Call<ResponseWrapper<RechargeStatusResponse>>

    /**
     * Completion returns the generic container, while initiateRechargeOrder wraps a
     * RechargeStatusResponse, so the two steps are parsed differently.
     */
    @POST("complete_recharge_order")
    fun completeRechargeOrder(
        @Body reqBody: RequestBody
    ): Call<GSONGenericResponseObject.GsonGenericResponseContainer>
}
