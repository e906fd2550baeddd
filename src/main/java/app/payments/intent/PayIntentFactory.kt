package app.payments.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.lornevio.success.PaymentDeepLinkHelper
import com.application.zomato.tabbed.home.HomeActivity

/**
 * The screen a "pay/<action>" deep link opens (a restaurant's cart or an order's success page),
 * read by PaymentDeepLinkHelper; a link it does not understand opens home.
 */
object PayIntentFactory {
    @JvmStatic
    fun createIntent(context: Context, uri: Uri): Intent =
        PaymentDeepLinkHelper.parseDeepLinkIntent(context, uri) ?: Intent(context, HomeActivity::class.java)
}
