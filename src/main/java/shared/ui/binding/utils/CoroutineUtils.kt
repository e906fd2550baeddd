package shared.ui.binding.utils

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField
import payments.zomato.molecules.PaymentsNoContentView

/** Binding helpers of the wallet top-up form's layout. */
object CoroutineUtils {

    /** The text typed into [field]; empty when it has none. */
    @JvmStatic
    fun getTextValue(field: PaymentsTextInputField): String = field.editText?.text?.toString() ?: ""

    /** Puts [text] into [field] unless it already holds it, so typing keeps its cursor. */
    @JvmStatic
    fun setInputText(field: PaymentsTextInputField, text: String?) {
        val editText = field.editText ?: return
        if (editText.text?.toString() != (text ?: "")) {
            editText.setText(text)
        }
    }

    /** Shows [text], in [color] (a "#RRGGBB" string) when one is given and parses. */
    @JvmStatic
    fun setTextWithColor(view: PaymentsTextView, text: String?, color: String?) {
        view.text = text
        if (!color.isNullOrBlank()) {
            try {
                view.setTextColor(Color.parseColor(color))
            } catch (e: IllegalArgumentException) {
                // A colour that doesn't parse leaves the text in its layout colour.
            }
        }
    }

    /**
     * Puts the form's empty state in the screen state the view model gives: 1 (amount entry)
     * hides it, 2 shows the error with its retry button, 3 (payment processing) shows the loader.
     */
    @JvmStatic
    fun setNoContentState(view: PaymentsNoContentView, state: Int?) {
        when (state) {
            1 -> view.visibility = View.GONE
            2 -> {
                view.visibility = View.VISIBLE
                view.setErrorState(view.context)
            }
            3 -> {
                view.visibility = View.VISIBLE
                view.showLoading()
            }
        }
    }

    @JvmStatic
    fun setVisible(group: Group, visible: Boolean?) {
        group.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        common.ui.helpers.images.CoroutineUtils.loadImage(imageView, url)
    }
}
