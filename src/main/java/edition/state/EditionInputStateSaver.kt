/*
 * Saves typed input text from a snippet list into a Bundle, keyed by each input field's id.
 */
package edition.state

import android.os.Bundle
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionInputStateSaver {

    fun saveInputText(list: List<UniversalRvData>, outState: Bundle) {
        list.forEach { data ->
            if(data is ZInputTypeData) {
                data.inputTextData?.let { editText ->
                    val key = editText.id
                    val value = data.text
                    // Ids or text that are null or blank are skipped. When an id repeats, the last
                    // item's text wins.
                    if (key != null && value != null && !key.isBlank() && !value.isBlank()) {
                        outState.putString(key, value)
                    }
                }
            }
        }
    }

}
