/*
 * Launches an activity for a result on the host screen whenever the observed value is a pair of an
 * Intent and a numeric request code.
 */
package app.valdelix.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity

internal class ActivityResultObserver(private val activity: ValdeLixActivity) : Observer<Any?> {
    /**
     * Non-pair values are ignored, and nothing starts while the activity is finishing or
     * destroyed.
     */
    override fun onChanged(value: Any?) {
        (value as? Pair<*, *>)?.let { pair ->
            activity.takeIf { !it.isFinishing && !it.isDestroyed }?.startActivityForResult(
                pair.first as Intent,
                (pair.second as Number).toInt()
            )
        }
    }
}
