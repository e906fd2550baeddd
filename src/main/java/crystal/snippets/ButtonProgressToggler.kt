/*
 * Swaps a button for a progress view around an API call: onStart2 hides the button and shows
 * progress, and onFinish or onResponse restores the button.
 */
package crystal.snippets

import android.view.View

import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.action.ApiCallActionResponse

import app.ui.snippet.callback.ApiCallbacks

class ButtonProgressToggler(val button: ZButton, val progressView: ZProgressView) : ApiCallbacks {

    override fun onStart2() {
        button.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    override fun onFinish() {
        button.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

    /**
     * Ignores the response; repeating onFinish's change means either callback alone restores the
     * button.
     */
    override fun onResponse(response: ApiCallActionResponse?) {
        button.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

}
