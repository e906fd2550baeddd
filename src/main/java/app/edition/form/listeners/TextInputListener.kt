/*
 * Listener for input rows that records the row's position and, when the text is exactly at the
 * field's max length, asks the view model to fetch a value from the field's API data.
 */
package app.edition.form.listeners

import app.edition.snippet.imagetext.EditionInputViewHolder2.EditionInputInteraction
import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.library.edition.form.models.EditionZAPIDataInputTypeData

class TextInputListener(val fragment: EditionBasicFormFragment) : EditionInputInteraction {

    @Override
    override fun onMaxLengthReached(item: EditionZAPIDataInputTypeData, position: Int) {
        // The position is stored even when no fetch follows, and LoaderObserver uses it to find
        // the row whose loader it switches.
        fragment.viewModel.pendingErrorCode = position
        if (item.text?.length == item.editionInputTextData.maxLength) {
            val viewModel = fragment.viewModel
            // A missing id, text or API data skips the fetch without error.
            val id = item.editionInputTextData.id ?: return
            val text = item.text ?: return
            val apiData = item.editionInputTextData.apiData ?: return
            viewModel.fetchFieldValue(id, text, apiData)
        }
    }
}
