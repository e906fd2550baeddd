/*
 * Click handler that reloads the blocker dialog fragment's page through its loadPage method.
 */
package app.blocker

import android.view.View
import app.click.ClickListener
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment

class RetryClickListener(private val fragment: AppBlockerWebViewDialogFragment) :
    ClickListener {
    override fun onClick(v: View?) {
        fragment.loadPage()
    }
}
