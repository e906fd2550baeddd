/*
 * Holds one text input of the address form as a list item; only text is mutable, so edits are
 * written back here while the label, hint, error and options stay fixed.
 */
package com.library.zomato.ordering.order.address.v2.models

import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.location.model.Option
import java.util.ArrayList

/**
 * The defaults give a text keyboard that capitalises sentences and shows a Next action.
 */
class AddressField(
    // editable
    var text: String,
    val identifier: String = "",
    val errorMessage: String? = null,
    val hint: String = "",
    val optional: Boolean = true,
    val hintEnabled: Boolean = true,
    val textHint: String = "",
    val shakeLD: LiveData<Void>? = null,
    val enabledLD: LiveData<Boolean>? = null,
    val inputType: Int? = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT,
    val imeAction: Int? = EditorInfo.IME_ACTION_NEXT,
    val options: ArrayList<Option>? = null
) : com.library.zomato.ordering.order.address.v2.rv.LocationData(2)
