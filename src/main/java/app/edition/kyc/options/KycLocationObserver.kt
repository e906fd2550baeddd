/*
 * Tells the fragment's host to use the activity as location source on each emission.
 */
package app.edition.kyc.options

import androidx.lifecycle.Observer
import com.zomato.library.edition.form.helpers.EditionLocationSource
import com.zomato.library.edition.options.EditionKYCOptionsFragment

/*
    Reports the activity as the location source
 */
class KycLocationObserver(val fragment: EditionKYCOptionsFragment) : Observer<Unit?> {
    /**
     * The emitted value, even null, is ignored, and nothing is sent while hostListener is null.
     */
    override fun onChanged(data: Unit?) {
        fragment.hostListener?.onLocationSourceSelected(EditionLocationSource.ACTVITY)
    }
}
