/*
 * Observer that applies a form-fetch response to the fragment's header, footer text, submit button
 * and back handling, and ignores every other value.
 */
package app.edition.form.listeners

import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import androidx.lifecycle.Observer

class ApiResponseObserver<T>(val fragment: EditionBasicFormFragment) : Observer<T> {
    @Override
    override fun onChanged(response: T) {
        if (response !is APIResponseInterface) return
        // Only EditionFormGetResponseModel is handled here; any other APIResponseInterface falls
        // through the when and has no effect.
        when (response) {
            is EditionFormGetResponseModel -> {
                val model = response
                // The header is bound only when it is present, and each null-safe call on
                // listener, footerText, submitButton or host skips its step if that part is not
                // set.
                model.getHeaderText()?.let { fragment.listener?.bindText(it) }
                fragment.footerText?.setZTextDataDefault(
                    ZTextData.create(
                        13,
                        model.getFooterText()
                    )
                )
                fragment.submitButton?.setDataWithDefaults(model.getSubmitButton())
                fragment.host?.handleBackAction(response.backAction)
            }
        }
    }
}
