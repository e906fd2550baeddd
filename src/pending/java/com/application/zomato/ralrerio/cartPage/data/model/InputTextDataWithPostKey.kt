package com.application.zomato.ralrerio.cartPage.data.model

import app.ui.snippet.listener.PostKeyHolder
import com.zomato.ui.lib.data.inputtext.InputTextData

/**
 * Copies the given InputTextData into the superclass and adds the post key required by
 * PostKeyHolder.
 */
data class InputTextDataWithPostKey(
    val inputTextData: InputTextData? = null,
    override val postKey: String? = null,
) : InputTextData(inputTextData), PostKeyHolder
