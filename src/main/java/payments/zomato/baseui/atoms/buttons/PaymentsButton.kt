package payments.zomato.baseui.atoms.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat

/**
 * The payments kit's button. Type 0 is a solid button filled with [buttonColor] (white text);
 * other types are outlined or text buttons whose text takes [buttonColor].
 */
open class PaymentsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    var buttonType: Int = 0
        set(value) {
            field = value
            applyColors()
        }

    var buttonColor: Int = Color.BLACK
        set(value) {
            field = value
            applyColors()
        }

    private fun applyColors() {
        if (buttonType == 0) {
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(buttonColor))
            setTextColor(Color.WHITE)
        } else {
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(Color.TRANSPARENT))
            setTextColor(buttonColor)
        }
    }
}
