package payments.zomato.paymentkit.base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import payments.zomato.paymentkit.R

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

    /**
     * Makes the layout's toolbar the action bar when the window has none, and shows [title] on
     * it; its back arrow goes back.
     */
    open fun setUpToolbar(title: String) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null && supportActionBar == null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
        setToolbarTitle(title)
    }

    /** Shows the wallet page's header: [title] on the screen's toolbar. */
    open fun openWalletFragmentHeader(title: String) = setUpToolbar(title)
}
