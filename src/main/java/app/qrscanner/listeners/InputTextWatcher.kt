package app.qrscanner.listeners

import android.text.Editable
import android.text.TextWatcher
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.zomato.ui.lib.atom.ZButton
import app.utils.ResourceHelper

class InputTextWatcher(private val activity: QrCaptureActivity) : TextWatcher {
    var index : Int = 0
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        //ignore changes made while the text is being set programmatically
        if (activity.cameraStarted) return

        //an empty field moves focus back, otherwise focus moves forward
        if ((s?.length ?: 0) != 0) {
            if ((s?.length ?: 0) == 1) {
                //one character typed: submit on the last field, otherwise move to the next field
                if (index == activity.sheetFlags - 1) {
                    activity.findViewById<ZButton>(R.id.expandedSheetButton).apply {
                        buttonColor = ResourceHelper.getColor3(R.color.sushi_red_500)
                    }
                    activity.findViewById<ZButton>(R.id.expandedSheetButton).performClick()
                } else {
                    activity.inputFields.getOrNull(index + 1)?.apply {
                        requestFocus()
                        editText.setSelection(inputText.length)
                    }

                    activity.findViewById<ZButton>(R.id.expandedSheetButton).apply {
                        buttonColor = ResourceHelper.getColor3(R.color.sushi_grey_400)
                    }
                }
            } else if ((s?.length ?: 0) != 1) {
                //more than one character: keep the first one here and pass the second one to the next field
                activity.cameraStarted = true
                activity.inputFields.getOrNull(index)?.editText?.setText("${s?.first().toString()}")
                if (index != activity.sheetFlags - 1) {
                    //put the second character into the next field and focus it
                    activity.inputFields.getOrNull(index + 1)?.editText?.setText("${s?.getOrNull(1)?.toString() ?: ""}")
                    activity.inputFields.getOrNull(index + 1)?.apply {
                        requestFocus()
                        editText.setSelection(inputText.length)
                        activity.findViewById<ZButton>(R.id.expandedSheetButton).apply {
                            buttonColor = ResourceHelper.getColor3(R.color.sushi_grey_400)
                        }
                    }
                    if ((index + 1) == activity.sheetFlags - 1) {
                        activity.findViewById<ZButton>(R.id.expandedSheetButton).apply {
                            buttonColor = ResourceHelper.getColor3(R.color.sushi_red_500)
                        }
                        activity.findViewById<ZButton>(R.id.expandedSheetButton).performClick()
                    }
                } else {
                    activity.findViewById<ZButton>(R.id.expandedSheetButton).apply {
                        buttonColor = ResourceHelper.getColor3(R.color.sushi_red_500)
                    }
                    activity.findViewById<ZButton>(R.id.expandedSheetButton).performClick()
                }
                activity.cameraStarted = false
            }
        } else {
            //text cleared, check for valid previous index
            if(index != 0) {
                //text cleared set focus at previous field and move cursor to the end
                activity.inputFields.getOrNull(index - 1)?.apply {
                    requestFocus()
                    editText.setSelection(inputText.length)
                    activity.findViewById<ZButton>(R.id.expandedSheetButton).apply {
                        buttonColor = ResourceHelper.getColor3(R.color.sushi_grey_400)
                    }
                }
            }

        }
    }

}
