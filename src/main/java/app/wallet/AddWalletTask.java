/*
 * AsyncTask that posts a wallet-creation request to payments/add_wallet.json and hands the outcome
 * to abstract callbacks. onPreExecute calls onAddWalletStart, and doInBackground runs addWallet.
 * addWallet parses the JSON reply with WalletJsonParser.gson into the status, message, auth
 * reference id, wallet and skip-OTP fields. onPostExecute then passes three of those fields to
 * onWalletAdded whether or not the request succeeded. On failure the callback receives whatever
 * was assigned before the error, or null, null and false if nothing was.
 */
package app.wallet;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zomato.library.payments.wallets.GSONGenericAddWalletResponse;
import com.zomato.library.payments.wallets.ZWallet;

import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.FormBody;

import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.network.payments.PaymentHttpClient;
import app.parser.payments.WalletJsonParser;
import app.payments.common.PaymentConfig;

/**
 * Adds a wallet of the given type
 */

public abstract class AddWalletTask extends AsyncTask<String, Void, Void> {

    public abstract void onAddWalletStart();
    public abstract void onWalletAdded(String authReferenceId, ZWallet wallet, boolean skipOtpVerification);

    public String walletType;
    public String phone;
    public String email;

    public String status = "";
    public String message = "";
    public String authReferenceId;
    public ZWallet wallet;
    public boolean skipOtpVerification;

    /**
     * The Context argument is not stored.
     */
    public AddWalletTask(Context context, String walletType, String email, String phone) {
        this.walletType = walletType;
        this.email = email;
        this.phone = phone;
    }

    public Void addWallet() {

        // The service type is PaymentConfig's key and is appended last, after the common params.
        String URL = AppConfig2.getServer() + "payments/add_wallet.json?" + NetworkUtils.getCommonParams()+"&service_type=";
        URL += PaymentConfig.getInstance().key;

        InputStream stream = null;
        try {
            FormBody.Builder builder = new FormBody.Builder();
            // type is always sent. email and phone are added only when non-empty, so a request may
            // carry neither.
            builder.add("type",walletType);

            if (!TextUtils.isEmpty(email)) {
                builder.add("email", email);
            }
            if (!TextUtils.isEmpty(phone)) {
                builder.add("phone", phone);
            }

            stream = NetworkUtils.openResponseStream(PaymentHttpClient.post(URL, builder.build()));
            GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer response = WalletJsonParser.gson.fromJson(new InputStreamReader(stream), GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer.class);
            // The fields are assigned in order, so an exception part way through leaves the
            // earlier ones set and the later ones at their previous values.
            GSONGenericAddWalletResponse walletResponse = response.getAddWalletResponse();
            this.status = walletResponse.getStatus();
            this.message = walletResponse.getMessage();
            this.authReferenceId = walletResponse.getAuthReferenceId();
            this.wallet = walletResponse.getzWallet();
            this.skipOtpVerification = walletResponse.getSkipOtpVerification();
        } catch (Exception e) {

        } finally {
            // The stream is closed whether or not parsing succeeds.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
        // The AsyncTask result is always null; results reach onPostExecute through the instance
        // fields instead.
        return null;
    }

    @Override
    public Void doInBackground(String... params) {
        return addWallet();
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        onWalletAdded(authReferenceId, wallet, skipOtpVerification);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onAddWalletStart();
    }
}
