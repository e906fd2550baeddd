package payments.zomato.baseui.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** The payments kit's edit text, the text box inside a [PaymentsTextInputField]. */
open class PaymentsTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr)
