/*
 * Click listener that forwards every click to the activity's back-press handling.
 */
package app.webview

import android.view.View
import com.library.zomato.ordering.webview.WebViewActivity

class ToolbarBackClickListener(val activity: WebViewActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
