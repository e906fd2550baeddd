/*
 * Forwards the header text of each form response to the fragment's host callback through bindText,
 * and skips the update when the response or its header text is null.
 */
package app.edition.kyc.options

import androidx.lifecycle.Observer
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.options.EditionKYCOptionsFragment

class EditionHeaderObserver(val fragment: EditionKYCOptionsFragment) : Observer<EditionFormGetResponseModel?> {

    override fun onChanged(data: EditionFormGetResponseModel?) {
        data?.getHeaderText()?.let {
            fragment.hostCallback?.bindText(it)
        }
    }

}
