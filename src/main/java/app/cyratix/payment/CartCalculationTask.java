/*
 * Fetches a calculated cart in the background and hands it to a subclass. The caller sets cartMode
 * and requestBody before executing. onPreExecute calls showProgress on the UI thread.
 * doInBackground posts the form to the server and parses the reply into cartData. onPostExecute
 * then passes cartData to onCartCalculated.
 */
package app.cyratix.payment;

import android.os.AsyncTask;

import com.application.zomato.app.PostWrapper;
import com.application.zomato.red.data.NitroRedCartData;

import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.network.ResponseParser;
import app.payments.common.PaymentConfig;

import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.FormBody;

public abstract class CartCalculationTask extends AsyncTask<Void, Void, Void> {

    public int cartMode;
    public NitroRedCartData cartData;
    /**
     * Must be set before execute, because calculateCart builds it on the background thread.
     */
    public FormBody.Builder requestBody;

    public abstract void showProgress();

    public abstract void onCartCalculated(NitroRedCartData orderData);

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        showProgress();
    }

    public Void calculateCart() {
        InputStream is = null;
        // Only mode 0 selects the red endpoint; any other value, such as 1, selects the events
        // endpoint.
        String requestType = cartMode == 0 ? "red/calculate_cart?" : "zevents/calculate_cart?";
        String url = AppConfig2.getServer() + requestType + NetworkUtils.getAuthParams() + "&app_type=" + PaymentConfig.getInstance().appType;
        try {
            is = NetworkUtils.getResponseStream(PostWrapper.executeRequest(url, requestBody.build()));

            // Gson reads the CartResponse2 wrapper and keeps just its response field.
            cartData = ResponseParser.gson.fromJson(new InputStreamReader(is), NitroRedCartData.CartResponse2.class).response;

            if (is == null) {
                return null;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e2) {
                }
            }
            return null;
        }

        try {
            is.close();
        } catch (Exception e1) {
        }

        return null;
    }

    @Override
    public Void doInBackground(Void... voids) {
        return calculateCart();
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // On failure cartData keeps its earlier value, which is null for a fresh task, so
        // onCartCalculated can receive null.
        onCartCalculated(cartData);
    }
}
