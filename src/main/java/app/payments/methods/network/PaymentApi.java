/*
 * Retrofit interface listing the payment endpoints for bank accounts, payment completion and
 * polling, OTP resend, wallets, VPAs and the payment method list. Each method only returns a Call,
 * and nothing reaches the server until the caller enqueues or executes it. Form-encoded methods
 * send their @Field values as a form body, while the others take a prebuilt RequestBody whose
 * format the caller decides. Paths are relative and resolve against the base URL of the Retrofit
 * instance that creates this interface.
 */
package app.payments.methods.network;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.payments.banks.model.PaymentResponse;
import app.payments.banks.model.BankListResponse;
import app.otp.model.ResendOtpResponse;
import app.payments.status.model.PaymentStatusResponse;
import app.payments.status.error.PaymentErrorResponse;
import app.payments.status.poll.PaymentPollResponse;
import app.velsaren.addvpa.model.AddVPAResponse;

import payments.zomato.paymentkit.models.GSONGenericResponseObject;
import com.zomato.library.payments.models.GsonGenericRemoveWalletResponse;

import java.util.Map;

import okhttp3.RequestBody;

public interface PaymentApi {
    /**
     * Sends the account number, name and bank code as form fields, and the reply uses the wrapper
     * type that BankAccountCallback handles.
     */
    @POST("payments/add_user_bank_account_details")
    @FormUrlEncoded
    retrofit2.Call<PaymentStatusResponse.ResponseWrapper> addBankAccount(@Field("account_no") String accountNumber, @Field("account_name") String name, @Field("bank_code") String bankCode);

    /**
     * dataJson travels as one form field that holds a JSON string, so the caller must serialize it
     * first.
     */
    @POST("payments/complete_payment.json")
    @FormUrlEncoded
    retrofit2.Call<PaymentErrorResponse.ResponseWrapper> completePayment(@Field("flow_type") String flowType,
                                                               @Field("track_id") String trackId,
                                                               @Field("data") String dataJson);

    @POST("payments/payment_pref_override")
    retrofit2.Call<GSONGenericResponseObject.GsonGenericResponseContainer> overridePaymentPref(@Body RequestBody requestBody);

    @POST("payments/resend_native_otp")
    retrofit2.Call<ResendOtpResponse> resendCyleLor(@Body RequestBody body);

    /**
     * service_type goes in the query string, while the body carries the rest of the data.
     */
    @POST("payments/remove_wallet.json")
    retrofit2.Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> removeWallet(@Query("service_type") String serviceType, @Body RequestBody body);

    @POST("payments/save_user_vpa")
    retrofit2.Call<AddVPAResponse.Container> saveUserVpa(@Body RequestBody body);

    /**
     * retry_count is a primitive int, so it is always sent, even when it is 0.
     */
    @FormUrlEncoded
    @POST("payments/verify_payment_status")
    retrofit2.Call<PaymentPollResponse.ResponseWrapper> verifyPaymentStatus(@Field("track_id") String trackId,
                                                                  @Field("retry_count") int retryCount);

    @FormUrlEncoded
    @POST("payments/remove_user_bank_account_details")
    retrofit2.Call<PaymentStatusResponse.ResponseWrapper> removeBankAccount(@Field("bank_account_id") String bankAccountId);

    @POST("payments/remove_user_vpa")
    retrofit2.Call<GSONGenericResponseObject.GsonGenericResponseContainer> removeUserVpa(@Body RequestBody body);

    /**
     * Retrofit leaves out query parameters whose value is null, so the boxed Integer and String
     * arguments can be omitted. cart_amount is a primitive double and is always sent. The header
     * map adds request headers to this call.
     */
    @GET("payments/get_payment_methods_v2")
    retrofit2.Call<PaymentResponse> getPaymentMethods(@Query("res_id") Integer resId,
                                            @Query("payment_settings_page") Integer action,
                                            @Query("service_type") String serviceType,
                                            @Query("voucher_code") String voucherCode,
                                            @Query("cart_amount") double cartAmount,
                                            @Query("runner_tip") String runnerTip,
                                            @Query("city_id") Integer cityId,
                                            @Query("additional_params") String additionalParams,
                                            @HeaderMap Map<String, String> headers,
                                            @Query("delivery_mode") String deliveryMode);

    /**
     * Takes only headers, since this endpoint has no query parameters.
     */
    @GET("payments/get_banks_for_disbursement")
    retrofit2.Call<BankListResponse.ResponseWrapper> getBanksForDisbursement(@HeaderMap Map<String, String> headers);
}
