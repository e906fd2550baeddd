/*
 * Passes checkbox changes to the fragment's view model as the snippet's checkBoxData. The
 * isChecked flag itself is not forwarded, and a null snippet is ignored.
 */
package app.dine.suborder.cart.ui

import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.zomato.ui.lib.organisms.snippets.checkbox.ZCheckboxSnippetData
import snippet.checkbox.CheckBoxSnippetView

class CheckboxListener ( private val fragment: DineSuborderCartFragment) : CheckBoxSnippetView.Interaction {
    override fun onCheckChanged(isChecked: Boolean, checkboxSnippetData: ZCheckboxSnippetData?) {
        if (checkboxSnippetData != null) {
            fragment.viewModel?.onCheckboxChanged(checkboxSnippetData.checkBoxData)
        }
    }
}
