/*
 * Observer that fills empty text inputs in the form adapter from a field response, matching each
 * input's id against the response's field list and refreshing every row it changes.
 */
package app.edition.form.listeners

import com.zomato.library.edition.form.basic.models.EditionFieldResponse
import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import androidx.lifecycle.Observer

class FieldPrefillObserver<T>(val fragment: EditionBasicFormFragment) : Observer<T> {
    override fun onChanged(data: T) {
        (data as? EditionFieldResponse)?.let { response ->
            val mAdapter = fragment.adapter
            mAdapter.items.forEachIndexed { i, item ->
                if (item is ZInputTypeData) {
                    response.fieldList?.filterNotNull()?.forEach {
                        // A field is written only when its id matches and its current text is an
                        // empty string, so null text and text the user typed are left alone; once
                        // a field is filled it is no longer empty, so with duplicate ids the first
                        // match wins.
                        if (it.id == item.inputTextData?.id
                            && item.text?.isEmpty() == true
                        ) {
                            item.text = it.value
                            mAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }
}
