package payments.zomato.baseui.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The payments kit's input field: a text input layout (its edit text is [getEditText]) whose
 * start and end drawables report taps to [drawableClickListener].
 */
open class PaymentsTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    var drawableClickListener: DrawableClickListener? = null

    interface DrawableClickListener {
        fun onStartDrawableClick()
        fun onEndDrawableClick()
    }
}
