/*
 * Wraps an InputTextData in ZInputTypeData without adding state or behaviour.
 */
package com.application.zomato.ralrerio.cartPage.view

import com.zomato.ui.lib.data.inputtext.InputTextData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData

class ZInputTypeFIData(
    inputTextData: InputTextData
) : ZInputTypeData(
    inputTextData
)
