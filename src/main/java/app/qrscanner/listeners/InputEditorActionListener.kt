package app.qrscanner.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.zomato.ui.lib.atom.ZButton

class InputEditorActionListener(private val activity: QrCaptureActivity) : TextView.OnEditorActionListener {
    var index : Int = 0

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                //On User pressing done on keyboard call the click on expanded sheet button
                activity.findViewById<ZButton>(R.id.expandedSheetButton).performClick()
            }
            EditorInfo.IME_ACTION_NEXT -> {
                //move focus if any and place cursor at the end
                activity.inputFields.getOrNull(index + 1)?.apply {
                    requestFocus()
                    editText.setSelection(inputText.length)
                }
            }
        }
        return true
    }
}
