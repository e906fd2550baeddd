package app.restaurant.pager

import android.text.Editable
import android.text.TextWatcher
import com.application.zomato.BR

/**
 * Keeps the input item's label in sync with the typed text and notifies the bound views.
 *
 * @param inputItem The input item being watched.
 */
class EditorialTextWatcher(val inputItem: EditorialTextInputItem) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // Do nothing.
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing.
    }

    /**
     * The label is written on every change, so it always holds the whole current text, not just
     * the change.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Update the input's label.
        inputItem.data?.label = sequence.toString()

        when {
            // No characters were added.
            count == 0 -> {
                inputItem.notifyPropertyChanged(BR.showError)
                // Clear the enabled flag.
                inputItem.data?.apply {
                    // Notifying only on a real change avoids redundant binding updates.
                    if (isEnabled) {
                        isEnabled = false
                        inputItem.notifyPropertyChanged(BR.enabled)
                    }
                }
            }
            // Characters were inserted without replacing any.
            before == 0 && count >= 1 -> {
                inputItem.notifyPropertyChanged(BR.isValid)
                inputItem.notifyPropertyChanged(BR.showError)
            }
        }
    }
}
