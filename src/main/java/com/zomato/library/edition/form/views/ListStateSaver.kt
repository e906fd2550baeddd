package com.zomato.library.edition.form.views

import android.os.Bundle
import com.zomato.library.edition.form.models.EditionZAPIDataInputTypeData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData

/**
 * Saves what the user typed into a form's input rows, each under its input's id, so the form's
 * view model can put the text back when the page is built again.
 */
class ListStateSaver {

    fun save(items: List<*>, outState: Bundle) {
        items.forEach { item ->
            when (item) {
                is ZInputTypeData -> item.inputTextData?.id?.let { id -> outState.putString(id, item.text) }
                is EditionZAPIDataInputTypeData -> item.editionInputTextData.id?.let { id -> outState.putString(id, item.text) }
            }
        }
    }
}
