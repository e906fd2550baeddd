package payments.zomato.paymentkit.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the payment kit's screens: an app-compat activity whose action bar title the screens
 * set for the page they show.
 */
open class PaymentBaseActivity : AppCompatActivity() {

    /** Shows [title] as the screen's title, in the action bar when the screen has one. */
    open fun setToolbarTitle(title: String) {
        setTitle(title)
        supportActionBar?.title = title
    }
}
