/*
 * Launches an activity for a result from an observed pair of intent and numeric request code, and
 * drops any value that is not a Pair.
 */
package app.edition.paybill.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment

class ActivityResultObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        val (intent, requestCode) = data as? Pair<Intent?, Number> ?: return
        fragment.startActivityForResult(intent, requestCode.toInt())
    }
}
