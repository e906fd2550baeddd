/*
 * AsyncTask that loads a referral from the server's referralcode.json endpoint and reports the
 * outcome through abstract callbacks that subclasses implement. onPreExecute calls onFetchStarted
 * on the main thread, and doInBackground runs fetchReferral off it, storing the parsed object in
 * the referral field. onPostExecute then calls onReferralFetched with that field, or
 * onReferralFailed when the fetch returned false.
 */
package app.referral;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zomato.library.payments.referral.Referral;

import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.network.payments.PaymentDataFetcher;

/**
 * Async Task that fetches the user's referral code
 */

public abstract class FetchReferralTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Written by fetchReferral on the background thread and read afterwards in onPostExecute.
     */
    public Referral referral;
    public int cityId;
    public String shareType = "";

    public FetchReferralTask() {

    }

    public FetchReferralTask(String shareType, int cityId) {
        this.shareType = shareType;
        this.cityId = cityId;
    }

    public abstract void onFetchStarted();

    public abstract void onReferralFetched(Referral referral);

    public abstract void onReferralFailed();

    /**
     * Fetches the referral code
     *
     * @return Returns true if a referral was received, false otherwise
     */
    public Boolean fetchReferral() {

        String URL;
        // Only a share type equal to GOLD, ignoring case, adds share_type and city_id to the
        // query. An empty or different value, including the default from the no-argument
        // constructor, requests the plain endpoint.
        if (!TextUtils.isEmpty(shareType) && shareType.equalsIgnoreCase("GOLD")) {
            URL = AppConfig2.getServer() + "referralcode.json?share_type=" + shareType + "&city_id=" + cityId + NetworkUtils.getCommonParams();
        } else {
            URL = AppConfig2.getServer() + "referralcode.json?" + NetworkUtils.getCommonParams();
        }
        try {
            referral = (Referral) PaymentDataFetcher.fetchData(URL, "REFERRAL");
            // A null result and any exception from the fetch or the cast both count as failure.
            if (referral == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public Boolean doInBackground(Void... params) {
        return fetchReferral();
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        if (result) {
            onReferralFetched(referral);
        } else {
            onReferralFailed();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        onFetchStarted();
    }
}
