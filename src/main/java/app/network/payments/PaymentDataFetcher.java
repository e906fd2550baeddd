/*
 * Sends a GET request with the app's headers to the given address and, only when the status is
 * 200, parses the response body according to a key. The key picks the result: a wallet list, a
 * payment methods collection, a wallet wrapper, a referral, or a bank list. Request and parse
 * failures are printed, and the method returns null, or the empty default its branch set first.
 * Callers cast the returned Object to the type that matches the key they passed.
 */
package app.network.payments;

import com.zomato.library.payments.paymentdetails.PaymentMethodsCollectionResponse;
import com.zomato.library.payments.referral.ReferralResponse;
import com.zomato.library.payments.wallets.ZWalletWrapper;

import app.network.NetworkClient;
import app.network.NetworkHeaders;
import app.parser.payments.WalletJsonParser;
import app.config.token.NetworkUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class PaymentDataFetcher {

    /**
     * Returns null when the request throws, the status is not 200, or the key matches no branch.
     */
    public static Object fetchData(final String address, final String dataKey) {
        Object result = null;
        InputStream inputStream = null;
        try {
            Request.Builder requestBuilder = new Request.Builder().url(address);
            NetworkHeaders.applyHeaders(requestBuilder, "Zomato");
            System.currentTimeMillis();
            Response response = NetworkClient.execute2(requestBuilder.build(), "Zomato");

            // A non-200 response is closed here and leaves inputStream null, so all parsing below
            // is skipped and null is returned.
            if (response.code() == 200) {
                inputStream = NetworkUtils.openResponseStream(response);
            } else {
                response.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (inputStream != null) {
            // Keys are matched ignoring case, so "ZWALLETS" selects the same branch as "zwallets".
            if (dataKey.equalsIgnoreCase("zwallets")) {
                try {
                    // Only the wallet list is returned here, not the wrapper around it.
                    result = WalletJsonParser.parseWalletWrapper(inputStream).getWallets();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (dataKey.equalsIgnoreCase("GET_PAYMENT_METHODS")) {
                try {

                    InputStreamReader reader = new InputStreamReader(inputStream);
                    PaymentMethodsCollectionResponse response =
                            WalletJsonParser.gson.fromJson(reader,
                                    PaymentMethodsCollectionResponse.PaymentMethodCollectionResponseContainer.class)
                                    .getResponse();
                    result = response.getPaymentMethodsCollection();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (dataKey.equalsIgnoreCase("ZWALLET_INFO")) {
                // If parsing throws, the caller receives this empty wrapper rather than null.
                result = new ZWalletWrapper();
                try {
                    result = WalletJsonParser.parseWalletWrapper(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (dataKey.equalsIgnoreCase("REFERRAL")) {
                try {
                    InputStreamReader reader = new InputStreamReader(inputStream);
                    ReferralResponse referralPaymentMethodResponse =
                            WalletJsonParser.gson.fromJson(reader, ReferralResponse.class);
                    result = referralPaymentMethodResponse.getReferral();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (dataKey.equalsIgnoreCase("BANKS_LIST")) {
                // If parsing throws, the caller receives this empty list rather than null.
                result = new ArrayList<>();
                try {
                    result = WalletJsonParser.parseBankList(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An unknown key closes the stream here; the parse branches above do not
                // close it themselves, so it is also closed after this chain.
                try {
                    inputStream.close();
                } catch (Exception e) {

                }
            }
            // The stream is closed here for every key, after whichever branch ran.
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
