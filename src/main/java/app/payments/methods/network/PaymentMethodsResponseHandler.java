/*
 * Handles the payment methods response for SavedPaymentMethodsPresenter. On a usable response it
 * stores the body in the presenter, notifies the presenter's target, starts a fresh wallet list
 * task and logs one analytics event. The presenter's fields are shared state: they are written
 * here and read by the presenter and by WalletListCallback. A failed call only reports an empty
 * error string to the target.
 */
package app.payments.methods.network;

import android.os.AsyncTask;

import retrofit2.Response;

import com.zomato.commons.logging.ZCrashLogger;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.network.ResponseParser;
import app.network.callbacks.BaseApiCallback;
import app.payments.banks.model.PaymentResponse;
import app.payments.common.PaymentConfig;

import java.util.concurrent.RejectedExecutionException;

public class PaymentMethodsResponseHandler extends BaseApiCallback<PaymentResponse> {

    public final SavedPaymentMethodsPresenter presenter;

    public PaymentMethodsResponseHandler(SavedPaymentMethodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseImpl(retrofit2.Call<PaymentResponse> call, Response<PaymentResponse> response) {
        // A non-2xx response or an empty body falls through without touching the presenter or
        // calling the target.
        if (response.isSuccessful() && response.body() != null) {

            // Replaces the presenter's previous response before any notification below.
            presenter.paymentRepository = response.body();
            presenter.target.onClick2();

            // Restart the wallet list task for the freshly loaded methods
            if (presenter.walletHelper != null) {
                // The previous task, if any, is cancelled with interruption allowed, and the new
                // one replaces it in the presenter, so the presenter only references the latest
                // task.
                presenter.walletHelper.cancel(true);
            }
            WalletListCallback walletTask = new WalletListCallback(presenter);
            presenter.walletHelper = walletTask;
            walletTask.cityId = PaymentConfig.getInstance().type;
            walletTask.walletIds = "";
            try {
                // Runs on the shared thread pool. If the pool refuses the task, the exception is
                // logged and the rest of this method still runs.
                walletTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (RejectedExecutionException e) {
                ZCrashLogger.logException(e);
            }
            // isProcessing picks the event: one carries the amount and source, the other carries
            // the restaurant id, source, amount and the whole response as JSON.
            if (presenter.isProcessing) {
                String amount = String.valueOf(presenter.subTotalAmount);
                String origin = presenter.source;
                AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
                builder.eventName = "O2AddPaymentMethodsLoaded";
                builder.variable1 = amount;
                builder.variable6 = origin;
                AnalyticsTracker.trackEvent(builder.build(), "");
            } else {
                String restaurantId = String.valueOf(presenter.resId);
                String origin = presenter.source;
                String amount = String.valueOf(presenter.subTotalAmount);
                String metadata = presenter.paymentRepository != null ? ResponseParser.toJson(presenter.paymentRepository) : "";
                AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
                builder.eventName = "O2SavedPaymentMethodsLoaded";
                builder.variable1 = restaurantId;
                builder.variable2 = origin;
                builder.variable3 = amount;
                builder.variable4 = metadata;
                AnalyticsTracker.trackEvent(builder.build(), "");
            }
        }
    }

    @Override
    public void onFailureImpl(retrofit2.Call<PaymentResponse> call, Throwable throwable) {
        presenter.target.onError("");
    }
}
