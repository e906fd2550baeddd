/*
 * Shows each emitted string as a short toast, skipped while the host screen is finishing or
 * destroyed. Any non-string, non-null value makes the cast throw.
 */
package app.valdelix.ui

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity

internal class ToastObserver(private val activity: ValdeLixActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (activity as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { Toast.makeText(it, value as String?, Toast.LENGTH_SHORT).show() }
    }
}
