package amazonpay.silentpay;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Amazon Pay silentpay SDK's authorization screen (a payment service that no
 * registry serves; not rebuilt): it grants nothing and returns at once as cancelled, so the wallet
 * stays unlinked.
 */
public class APayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
