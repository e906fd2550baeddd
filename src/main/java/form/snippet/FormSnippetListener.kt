/*
 * Callbacks a form snippet uses to report an action-button submission with its entered text, and
 * input focus.
 */
package form.snippet

import android.view.View
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

interface FormSnippetListener {
    fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputTextData: CharSequence?, view: View?)
    fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
}
