/*
 * Binds a text input row and keeps one text watcher per holder. Each bind detaches the previous
 * watcher and loads the stored value and message. It then attaches a new watcher that, on every
 * edit, updates the remaining-character message and the item's value and reports the item to the
 * listener.
 */
package app.bookmarks.snippet.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.collection.BookmarkSheetLauncher
import app.utils.ResourceHelper
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.appsflyer.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextInputViewHolder(val view: View, val listener: TextInputListener? = null): RecyclerView.ViewHolder(view) {
    val inputField: ZTextInputField? = view.findViewById(R.id.inputField)
    val messageView: ZTextView = view.findViewById(R.id.message)
    var textWatcher: TextWatcher? = null

    fun bindData(data: BookmarkCollectionTextInputSnippetData) {
        // Falls back to 23 when the item carries no field type.
        inputField?.setZTextViewType(data.field?.type ?: 23)
        inputField?.setHint(data.hint?.text)
        // Replace the watcher left by a previous bind before attaching the new one
        inputField?.editText?.removeTextChangedListener(textWatcher)
        // Blank or null values clear the text the field already shows.
        inputField?.editText?.setText(data.value?.takeIf { !it.isBlank() } ?: "")
        // Shows the message saved by the last edit, so a rebound row keeps its counter.
        messageView.setZTextDataDefault(data.errorMessage)

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, a maxLength of 50 with 49 characters typed gives 1 and picks the
                // singular string, while 48 characters give 2 and the plural string.
                val remCount = data.maxLength - (s?.length ?: 0)
                val message = ResourceHelper.getStringWithArg(if (remCount == 1) R.string.chars_left_singular else R.string.chars_left, remCount)
                val colorRes = BookmarkSheetLauncher.getColorRes(s?.length ?: 0, data.warningLength, data.maxLength)
                data.errorMessage = ZTextData.create(type = 22, text = message, textColorRes = colorRes)
                messageView.setZTextDataDefault(data.errorMessage)
                // Storing the value lets a later bind restore this text. The listener is called
                // only after both the value and the message are updated.
                data.value = s?.toString()
                listener?.onTextInputChanged(data)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        textWatcher = watcher
        // The watcher is attached after setText, so loading the stored value does not trigger
        // onTextChanged.
        inputField?.editText?.addTextChangedListener(textWatcher)
    }

    interface TextInputListener {
        fun onTextInputChanged(data: BookmarkCollectionTextInputSnippetData)
    }
}
