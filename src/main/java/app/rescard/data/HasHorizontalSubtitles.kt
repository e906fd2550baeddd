/*
 * Card data contract for an optional list of horizontal subtitle texts.
 */
package app.rescard.data

import com.zomato.ui.lib.data.text.TextData

interface HasHorizontalSubtitles {

    val horizontalSubtitles: List<TextData>?

}
