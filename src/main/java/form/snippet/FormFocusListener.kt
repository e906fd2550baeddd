/*
 * Reports each focus gain to the snippet's interaction with its data, and refreshes the snippet's
 * hint on every focus change.
 */
package form.snippet

import android.view.View

class FormFocusListener(private val snippetView: FormSnippetView) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus)
            snippetView.interaction?.onFormSnippetEditTextHasFocus(snippetView.data)
        snippetView.updateHint(hasFocus)
    }
}
