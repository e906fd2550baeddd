/*
 * Turns taps on an EditText's start and end compound drawables into callbacks on the input field's
 * drawable click listener. Only ACTION_UP is examined. The start drawable is tested first and a
 * hit consumes the event, so the end drawable is checked only when the start test misses. Other
 * touches return false, so normal text editing keeps working.
 */
package app.ui.inputs

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField

class DrawableTouchListener(private val editText: EditText, private val textInputField: PaymentsTextInputField) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Relative slots (start and end) are preferred; when they are unset, the absolute left and
        // right slots are used instead.
        var endDrawable: Drawable? = editText.compoundDrawablesRelative[2]
        if (endDrawable == null) {
            endDrawable = editText.compoundDrawables[2]
        }
        var startDrawable: Drawable? = editText.compoundDrawablesRelative[0]
        if (startDrawable == null) {
            startDrawable = editText.compoundDrawables[0]
        }

        if (event.action == MotionEvent.ACTION_UP) {
            if (startDrawable != null) {
                if (editText.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    val leftDrawableBasePoint = editText.left + editText.paddingLeft
                    // event.x is relative to the view, so adding editText.left puts it in the same
                    // coordinates as left and right. With left 100, paddingLeft 16 and a 24 px
                    // drawable, taps at x ≤ 40 hit.
                    if (event.x + editText.left <= leftDrawableBasePoint + startDrawable.bounds.width()) {
                        textInputField.drawableClickListener?.onStartDrawableClick()
                        return true
                    }
                } else {
                    // In RTL the start drawable sits at the right edge, so the hit zone is the
                    // last drawable width of the view.
                    val leftDrawableBasePoint = editText.right - startDrawable.bounds.width()
                    if (event.x + editText.left >= leftDrawableBasePoint) {
                        textInputField.drawableClickListener?.onStartDrawableClick()
                        return true
                    }
                }
            }

            if (endDrawable != null) {
                if (editText.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    val rightDrawableBasePoint = editText.right - endDrawable.bounds.width()
                    if (event.x + editText.left >= rightDrawableBasePoint) {
                        textInputField.drawableClickListener?.onEndDrawableClick()
                        return true
                    }
                } else {
                    val rightDrawableBasePoint = editText.left + editText.paddingLeft
                    if (event.x + editText.left <= rightDrawableBasePoint + endDrawable.bounds.width()) {
                        textInputField.drawableClickListener?.onEndDrawableClick()
                        return true
                    }
                }
            }
        }

        return false
    }

}
