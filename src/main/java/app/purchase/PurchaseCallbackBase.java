package app.purchase;

import android.os.AsyncTask;
import android.os.Bundle;

import com.application.zomato.app.PostWrapper;
import com.application.zomato.red.data.PurchaseOrder;
import com.zomato.commons.logging.ZCrashLogger;

import java.io.InputStream;
import java.io.InputStreamReader;

import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.network.ResponseParser;
import app.payments.common.PaymentConfig;

import okhttp3.FormBody;

/**
 * Posts a purchase form (the gold plan purchase for request code 0, an events purchase for any
 * other) and hands the parsed order to the callbacks that the subclasses override: the order, or
 * null when the request or its parsing fails. Each result goes to every callback name the screens
 * use (onSuccess, onPurchaseSuccess, onOrderReceived; onFailure, onFailed, onPurchaseFailed), then
 * to onComplete.
 */
public abstract class PurchaseCallbackBase extends AsyncTask<Bundle, Void, PurchaseOrder> {

    public FormBody.Builder requestBody = new FormBody.Builder();
    public int requestCode;
    // how many times a failed request is sent again
    public int retryCount;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onPurchaseStarted();
    }

    @Override
    public PurchaseOrder doInBackground(Bundle... bundles) {
        PurchaseOrder order = makePurchase();
        for (int attempt = 0; order == null && attempt < retryCount && !isCancelled(); attempt++) {
            order = makePurchase();
        }
        return order;
    }

    public PurchaseOrder makePurchase() {
        String requestType = requestCode == 0 ? "red/purchase?" : "zevents/purchase?";
        String url = AppConfig2.getServer() + requestType + NetworkUtils.getAuthParams() + "&app_type=" + PaymentConfig.getInstance().appType;
        try (InputStream is = NetworkUtils.getResponseStream(PostWrapper.executeRequest(url, requestBody.build()))) {
            PurchaseOrder.Container container = ResponseParser.gson.fromJson(new InputStreamReader(is), PurchaseOrder.Container.class);
            return container != null ? container.getPurchaseOrder() : null;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return null;
        }
    }

    @Override
    public void onPostExecute(PurchaseOrder order) {
        super.onPostExecute(order);
        if (order != null) {
            onSuccess(order);
            onPurchaseSuccess(order);
            onOrderReceived(order);
        } else {
            onFailure();
            onFailed();
            onPurchaseFailed();
        }
        onComplete();
    }

    @Override
    public void onCancelled() {
        onCancel();
    }

    public void onPurchaseStarted() {
    }

    public void onSuccess(PurchaseOrder order) {
    }

    public void onPurchaseSuccess(PurchaseOrder order) {
    }

    public void onOrderReceived(PurchaseOrder order) {
    }

    public void onFailure() {
    }

    public void onFailed() {
    }

    public void onPurchaseFailed() {
    }

    public void onCancel() {
    }

    public void onComplete() {
    }
}
