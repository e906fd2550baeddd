/*
 * Gives a TextData with no colour a default black one, changing and returning the same instance;
 * an existing colour stays.
 */
package com.application.zomato.main.showcase

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

object HomeShowcaseDialogHelperGetDialogClosure : Function1<TextData, TextData> {
    override fun invoke(textData: TextData): TextData {
        if (textData.color == null) {
            textData.color = ColorData("black", "100")
        }
        return textData
    }
}
