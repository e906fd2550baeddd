package app.payments.common;

import android.app.Activity;
import android.content.Context;

/**
 * Process-wide holder for payment settings and their provider.
 */
public class PaymentConfig {

    public static PaymentConfig instance;
    public PaymentConfig.Provider provider;
    public int type;
    public Context context;
    public String key = "";
    // the purchase flow that the carts are calculated for (the events screen sets "ZEVENTS"), sent as app_type
    public String appType = "";

    public PaymentConfig() {
    }

    /**
     * Lazy creation is not synchronized, so simultaneous first calls from two threads may create
     * two instances.
     */
    public static PaymentConfig getInstance() {
        if (instance == null) {
            instance = new PaymentConfig();
        }

        return instance;
    }

    public interface Provider {

        void initialize(Context context);

        int getCountryId();

        String getCurrency();

        String getLanguage();

        String getPaymentKey();

        double getAmount();

        double getBalance();

        String getCityName();

        String getLocality();

        String getCountryName();

        /** Opens the provider's own screen (the wallet's earn-credits entry starts it). */
        void start(Activity activity);
    }
}
