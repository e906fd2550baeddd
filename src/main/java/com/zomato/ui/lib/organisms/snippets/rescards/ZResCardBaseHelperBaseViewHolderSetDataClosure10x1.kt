package com.zomato.ui.lib.organisms.snippets.rescards

import app.common.ui.lib.text.TextHelperUtility
import com.zomato.ui.lib.data.text.TextData

/**
 * Maps a [TextData] to the text it displays.
 */
object ZResCardBaseHelperBaseViewHolderSetDataClosure10x1 : Function1<TextData, CharSequence> {
    /**
     * Formats only the text of the TextData and ignores its other fields.
     */
    override fun invoke(data: TextData): CharSequence {
        return TextHelperUtility.formatText(data.text.orEmpty(), false)
    }
}
