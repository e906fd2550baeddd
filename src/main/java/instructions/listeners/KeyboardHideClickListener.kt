/*
 * Hides the soft keyboard on click, using the button's context and the fragment's root view; once
 * the fragment has no view, the click is ignored.
 */
package instructions.listeners

import android.view.View
import app.utils.KeyboardHelper
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.android.buttons.ZUKButton

class KeyboardHideClickListener(
    private val button: ZUKButton,
    private val fragment: InstructionsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.view?.let { view ->
            KeyboardHelper.hideKeyboard(button.context, view)
        }
    }
}
