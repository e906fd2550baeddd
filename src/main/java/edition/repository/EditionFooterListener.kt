/*
 * Callbacks for binding a footer's button and text, and for a retry.
 */
package edition.repository

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

interface EditionFooterListener {

    fun bindButton(buttonData: ButtonData)

    fun bindText(textData: TextData)

    fun onRetry()

}
