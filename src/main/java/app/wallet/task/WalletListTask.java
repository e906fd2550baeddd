/*
 * Loads the wallet list for a city on a background thread and reports the outcome through four
 * abstract callbacks. onStart runs before the request and onFinish after it. Then either
 * onWalletsLoaded or onEmpty runs. The URL carries cityId, optional walletIds, service_type and
 * the common parameters, and PaymentDataFetcher fetches it with the "zwallets" key.
 */
package app.wallet.task;

import static app.util2.CommonHelpers.newBuilderTwoStrings;
import static app.util2.CommonHelpers.newBuilderWithString;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zomato.library.payments.wallets.ZWallet;

import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.network.payments.PaymentDataFetcher;
import app.payments.common.PaymentConfig;

import java.util.ArrayList;

abstract public class WalletListTask extends AsyncTask<Void, Void, Boolean> {

    public int cityId;

    /**
     * Appended as it is when non-empty; null or "" leaves out the wallet_ids parameter.
     */
    public String walletIds;

    public ArrayList<ZWallet> wallets;

    public WalletListTask() {
    }

    public abstract void onWalletsLoaded(ArrayList<ZWallet> wallets);

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onEmpty();

    /**
     * For example, cityId 5 and walletIds "3,4" give
     * "payments/get_all_wallets.json?city_id=5&wallet_ids=3,4&service_type=" plus the key,
     * followed by the common parameters.
     */
    public Boolean fetchWallets() {
        String url = new StringBuilder(AppConfig2.getServer())
                .append("payments/get_all_wallets.json?city_id=")
                .append(cityId)
                .toString();
        if (!TextUtils.isEmpty(walletIds)) {
            url = newBuilderTwoStrings(url, new StringBuilder("&wallet_ids=")
                    .append(walletIds)
                    .toString())
                    .toString();
        }
        url = newBuilderTwoStrings(url,
                new StringBuilder("&service_type=")
                        .append(PaymentConfig.getInstance().key)
                        .toString()
        ).toString();
        url = newBuilderWithString(url).append(NetworkUtils.getCommonParams()).toString();

        // Null from a failed request and an empty list both return false, which leads to onEmpty.
        wallets = (ArrayList<ZWallet>) PaymentDataFetcher.fetchData(url, "zwallets");
        if (wallets != null && wallets.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onStart();
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        // onFinish runs first in both cases, before onWalletsLoaded or onEmpty.
        onFinish();
        if (aBoolean) onWalletsLoaded(wallets);
        else onEmpty();
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        return fetchWallets();
    }
}
