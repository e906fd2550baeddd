/*
 * Passes each non-null location request model to the fragment's host listener through
 * requestLocation. Null values are ignored.
 */
package app.edition.kyc.options

import androidx.lifecycle.Observer
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.library.edition.options.EditionRequestLocationModel

class EditionLocationObserver(val fragment: EditionKYCOptionsFragment) : Observer<EditionRequestLocationModel?> {

    override fun onChanged(data: EditionRequestLocationModel?) {
        data?.let {
            fragment.hostListener?.requestLocation(it)
        }
    }

}
