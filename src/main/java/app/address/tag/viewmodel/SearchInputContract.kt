/*
 * A data-binding Observable search field that reports its text, hint, placeholder and validity,
 * and supplies a text watcher and a focus listener.
 */
package app.address.tag.viewmodel

import android.text.TextWatcher
import android.view.View
import androidx.databinding.Observable

interface SearchInputContract : Observable {
    fun getText(): String
    fun clearSearchText()
    fun isInputValid(): Boolean
    fun getTextWatcher(): TextWatcher
    fun getFocusChangeListener(): View.OnFocusChangeListener
    fun getHint(): String
    fun getPlaceholder(): String
}
