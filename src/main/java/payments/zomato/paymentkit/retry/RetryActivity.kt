package payments.zomato.paymentkit.retry

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The payment kit's retry screen, which the cart opens (request code 906) with the failed
 * instrument and method request under "page_data": it shows the retry sheet (RetryFragment) with
 * those arguments. A method picked there is the result (RESULT_OK); the payment itself is made
 * again through the server, so nothing here counts as paid. Closing the sheet cancels the retry.
 */
class RetryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        if (savedInstanceState == null) {
            RetryFragment().apply { arguments = intent.getBundleExtra("page_data") }
                .show(supportFragmentManager, TAG)
        }
    }

    companion object {
        const val TAG = "RetryFragment"
    }
}
