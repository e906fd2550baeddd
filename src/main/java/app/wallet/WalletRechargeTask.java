/*
 * Abstract AsyncTask that posts a wallet top-up to payments/add_money.json and reports the parsed
 * WalletRechargeResponse to subclasses. onPreExecute calls onRechargeStart on the main thread, and
 * doInBackground runs recharge off it. onPostExecute then calls onRechargeResult with the
 * rechargeResponse field, which stays null if the request or parsing throws.
 */
package app.wallet;

import android.content.Context;
import android.os.AsyncTask;

import com.zomato.library.payments.wallets.WalletRechargeResponse;

import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.FormBody;

import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.network.payments.PaymentHttpClient;
import app.parser.payments.WalletJsonParser;
import app.payments.common.PaymentConfig;

public abstract class WalletRechargeTask extends AsyncTask<String, Void, Object> {

    public int walletId;
    public String walletType;
    public double amount;
    public WalletRechargeResponse rechargeResponse;

    public abstract void onRechargeStart();
    public abstract void onRechargeResult(WalletRechargeResponse response);

    public WalletRechargeTask(Context context, int walletId, String walletType, double amount) {
        this.walletId = walletId;
        this.walletType = walletType;
        this.amount = amount;
    }

    public Object recharge() {
        InputStream stream = null;
        try {
            String URL = AppConfig2.getServer() + "payments/add_money.json?" + NetworkUtils.getCommonParams();
            URL += "&service_type=" + PaymentConfig.getInstance().key;

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("wallet_id", String.valueOf(walletId));
            builder.add("wallet_type", walletType);
            // The amount is sent through String.valueOf on a double, so 500 goes out as "500.0".
            builder.add("amount", String.valueOf(amount));

            stream = NetworkUtils.openResponseStream(PaymentHttpClient.post(URL, builder.build()));
            WalletRechargeResponse.WalletRechargeResponseContainer response = WalletJsonParser.gson.fromJson(new InputStreamReader(stream), WalletRechargeResponse.WalletRechargeResponseContainer.class);
            rechargeResponse = response.getRechargeResponse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The close is attempted after both success and failure. Any exception it raises is
        // ignored, including the one when no stream was opened.
        try {
            stream.close();
        } catch (Exception e) {

        }

        return rechargeResponse;
    }

    @Override
    public Object doInBackground(String... params) {
        return recharge();
    }

    @Override
    public void onPostExecute(Object object) {
        super.onPostExecute(object);

        // The field is passed rather than the argument; both hold the same reference once recharge
        // has returned.
        onRechargeResult(rechargeResponse);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        onRechargeStart();
    }
}
