/*
 * Fetches the wallet wrapper for a city, and a page of history when a page is set. onStart runs
 * first. onSuccess then receives the wrapper if it holds at least one non-null wallet; otherwise
 * onFailure runs. PaymentDataFetcher does the request and parsing under the "ZWALLET_INFO" key.
 */
package app.wallet.task;

import static app.util2.CommonHelpers.newBuilderTwoStrings;
import static app.util2.CommonHelpers.newBuilderWithString;

import android.os.AsyncTask;

import com.zomato.library.payments.wallets.ZWalletWrapper;

import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.network.payments.PaymentDataFetcher;
import app.payments.common.PaymentConfig;

abstract public class ZWalletTask extends AsyncTask<Void, Void, Boolean> {

    public ZWalletWrapper walletWrapper;

    public int page, cityId;

    public ZWalletTask() {
        // This empty wrapper is replaced by whatever fetchData returns, which can be null.
        walletWrapper = new ZWalletWrapper();
    }

    public abstract void onSuccess(ZWalletWrapper zWalletWrapper);

    public abstract void onFailure();

    public abstract void onStart();

    public Boolean fetchWallet() {
        String url = AppConfig2.getServer() + "payments/get_zomato_wallet.json?city_id=" + cityId;
        // A page of 0 or less asks for no history; page 2 adds "&type=history&page=2".
        if (page > 0) {
            url = newBuilderTwoStrings(url, new StringBuilder("&type=history&page=")
                    .append(Integer.toString(page))
                    .toString())
                    .toString();
        }
        url = newBuilderTwoStrings(url,
                new StringBuilder("&service_type=")
                        .append(PaymentConfig.getInstance().key)
                        .toString()
        ).toString();
        url = newBuilderWithString(url).append(NetworkUtils.getCommonParams()).toString();

        try {
            // A non-200 response gives null here, and a parse failure gives an empty wrapper; both
            // then fail the check below.
            walletWrapper = (ZWalletWrapper) PaymentDataFetcher.fetchData(url, "ZWALLET_INFO");
        } catch (Exception any) {
            any.printStackTrace();
            return false;
        }
        if (walletWrapper != null && walletWrapper.getWallets() != null
                && !walletWrapper.getWallets().isEmpty()
                && walletWrapper.getWallets().get(0) != null)
            return true;
        else return false;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onStart();
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // onSuccess receives the same wrapper that is stored in the field.
        if (aBoolean) onSuccess(walletWrapper);
        else onFailure();
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        return fetchWallet();
    }
}
