/*
 * Applies a loaded form response to the fragment: the header text goes to the parent listener, the
 * footer text to the footer view, and the submit button data to the submit button.
 */
package app.edition.form.additional.listeners

import androidx.lifecycle.Observer
import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class FormGetResponseObserver<T>(
    val fragment: EditionFormAdditionalFragment
) : Observer<T> {
    override fun onChanged(response: T) {
        // A null response stops here; the header is bound only when present, while footer and
        // button values are passed on as they are.
        val model = response as EditionFormGetResponseModel? ?: return
        fragment?.apply {
            model.getHeaderText()?.let {
                parentListener?.bindText(it)
            }
            footerView?.setZTextDataDefault(
                ZTextData.create(13, model.getFooterText())
            )
            submitButton?.setDataWithDefaults(model.getSubmitButton())
        }
    }
}
