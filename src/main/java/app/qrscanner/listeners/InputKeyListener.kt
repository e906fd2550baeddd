package app.qrscanner.listeners

import android.view.KeyEvent
import android.view.View
import com.application.zomato.qrScanner.view.QrCaptureActivity

class InputKeyListener(private val activity: QrCaptureActivity) : View.OnKeyListener {
    var index : Int = 0
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        //handle backspace
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
            activity.inputFields.getOrNull(index)?.apply {
                if (!inputText.isNullOrBlank()) {
                    //clear the current field while the text watcher is suppressed
                    activity.cameraStarted = true
                    editText.setText("")
                    activity.cameraStarted = false
                }
            }
            //if current field is not the first field, move focus to the previous one with the cursor at the end
            if (index != 0) {
                activity.inputFields.getOrNull(index - 1)?.apply {
                    requestFocus()
                    editText.setSelection(inputText.length)
                }
            }
        } else if(keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            //If back is pressed from keyboard call on backPress
            activity.onBackPressed()
        }
        return true
    }
}
