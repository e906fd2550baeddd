package app.payments.methods.network;

import ba.f0.c;
import ba.f0.e;
import ba.f0.f_2;
import ba.f0.j;
import ba.f0.o;
import ba.f0.t;

import app.payments.banks.model.PaymentResponse;
import app.payments.banks.model.BankListResponse;
import app.payments.otp.model.ResendOtpResponse;
import app.payments.status.model.PaymentStatusResponse;
import app.payments.status.error.PaymentErrorResponse;
import app.payments.status.poll.PaymentPollResponse;
import app.velsaren.addvpa.model.AddVPAResponse;

import com.zomato.library.payments.models.GSONGenericResponseObject;
import com.zomato.library.payments.models.GsonGenericRemoveWalletResponse;

import java.util.Map;

import okhttp3.RequestBody;

public interface PaymentApi {
    @o("payments/add_user_bank_account_details")
    @e
    ba.d<PaymentStatusResponse.ResponseWrapper> addBankAccount(@c("account_no") String accountNumber, @c("account_name") String name, @c("bank_code") String bankCode);

    @o("payments/complete_payment.json")
    @e
    ba.d<PaymentErrorResponse.ResponseWrapper> completePayment(@c("flow_type") String flowType,
                                                               @c("track_id") String trackId,
                                                               @c("data") String dataJson);

    @o("payments/payment_pref_override")
    ba.d<GSONGenericResponseObject.GsonGenericResponseContainer> overridePaymentPref(@ba.f0.a RequestBody requestBody);

    @o("payments/resend_native_otp")
    ba.d<ResendOtpResponse> resendCyleLor(@ba.f0.a RequestBody body);

    @o("payments/remove_wallet.json")
    ba.d<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> removeWallet(@t("service_type") String serviceType, @ba.f0.a RequestBody body);

    @o("payments/save_user_vpa")
    ba.d<AddVPAResponse.Container> saveUserVpa(@ba.f0.a RequestBody body);

    @e
    @o("payments/verify_payment_status")
    ba.d<PaymentPollResponse.ResponseWrapper> verifyPaymentStatus(@c("track_id") String trackId,
                                                                  @c("retry_count") int retryCount);

    @e
    @o("payments/remove_user_bank_account_details")
    ba.d<PaymentStatusResponse.ResponseWrapper> removeBankAccount(@c("bank_account_id") String bankAccountId);

    @o("payments/remove_user_vpa")
    ba.d<GSONGenericResponseObject.GsonGenericResponseContainer> removeUserVpa(@ba.f0.a RequestBody body);

    /**
     * The boxed Integer and String query values may be null; cartAmount is a primitive and is
     * always sent.
     */
    @f_2("payments/get_payment_methods_v2")
    ba.d<PaymentResponse> getPaymentMethods(@t("res_id") Integer resId,
                                            @t("payment_settings_page") Integer action,
                                            @t("service_type") String serviceType,
                                            @t("voucher_code") String voucherCode,
                                            @t("cart_amount") double cartAmount,
                                            @t("runner_tip") String runnerTip,
                                            @t("city_id") Integer cityId,
                                            @t("additional_params") String additionalParams,
                                            @j Map<String, String> headers,
                                            @t("delivery_mode") String deliveryMode);

    @f_2("payments/get_banks_for_disbursement")
    ba.d<BankListResponse> getBanksForDisbursement(@j Map<String, String> headers);
}
