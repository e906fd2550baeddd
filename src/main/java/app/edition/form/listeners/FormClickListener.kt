/*
 * Click listener for the submit action: it first hides the soft keyboard from the fragment's
 * recycler view, then asks the fragment to submit the form.
 */
package app.edition.form.listeners

import android.view.View
import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import app.utils.KeyboardHelper

class FormClickListener(val fragment: EditionBasicFormFragment) : View.OnClickListener {
    @Override
    override fun onClick(view: View?) {
        KeyboardHelper.hideKeyboard(fragment.activity, fragment.recyclerView)
        fragment.submitForm()
    }
}
