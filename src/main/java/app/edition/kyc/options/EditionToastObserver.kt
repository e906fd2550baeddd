/*
 * Shows each non-null message as a short toast in the fragment's activity. Null values are
 * skipped.
 */
package app.edition.kyc.options

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.edition.options.EditionKYCOptionsFragment

class EditionToastObserver(val fragment: EditionKYCOptionsFragment) : Observer<String?> {

    override fun onChanged(data: String?) {
        if (data != null) {
            Toast.makeText(fragment.activity, data, Toast.LENGTH_SHORT).show()
        }
    }

}
