/*
 * Fills the form's header, footer and submit button from an emitted response; only
 * EditionFormGetResponseModel responses are used, and null or other responses change nothing.
 */
package app.edition.form.schedule.listeners

import androidx.lifecycle.Observer
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class HeaderFooterObserver<T>(private val fragment: EditionScheduleFormFragment) :
    Observer<T> {
    override fun onChanged(it: T) {
        val apiResponseInterface = it as APIResponseInterface? ?: return
        if (apiResponseInterface is EditionFormGetResponseModel) {
            // The header is bound only when its text is non-null, while the footer and submit
            // button get whatever the response holds, null included.
            apiResponseInterface.getHeaderText()?.let {
                fragment.listener?.bindText(it)
            }
            fragment.footerView?.let {
                setZTextDataDefault(
                    it,
                    ZTextData.create(
                        13, apiResponseInterface.getFooterText()
                    )
                )
            }
            fragment.submitButton?.bindData(apiResponseInterface.getSubmitButton())
        }
    }
}
