package payments.zomato.paymentkit.retry

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the payment kit's retry screen, which the cart opens (request code 906) with the
 * failed instrument and method request under "page_data". The payment kit can't be had, so this
 * screen makes no payment: it closes at once with RESULT_CANCELED, and the cart treats the retry
 * as not done (unpaid).
 */
class RetryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
