/*
 * Shows each non-empty message as a long toast. A null or empty message shows nothing, and so does
 * a fragment with no context.
 */
package app.fw.capture

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.personalinfo.view.BaseCaptureInfoFragment

class ToastObserver<T>(val fragment: BaseCaptureInfoFragment<*>) : Observer<String> {
    override fun onChanged(message: String?) {
        fragment.context?.also { context ->
            if(!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
