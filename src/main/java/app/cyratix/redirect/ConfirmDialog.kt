/*
 * Shows a confirmation dialog built from a Data source: the title, the subtitle and each button
 * are hidden when their text is null or empty and filled in otherwise, with button colors looked
 * up by name. Clicking a button passes the same Data back to the matching callback.
 */
package app.cyratix.redirect

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.nitro.textViewNew.NitroTextView

/**
 * Both callbacks may be null; a shown button then still responds, but only the negative one closes
 * the dialog.
 */
class ConfirmDialog(
    context: Context,
    private val  data: Data,
    private val positiveAction: ((ConfirmDialog.Data) -> Unit)?,
    private val negativeAction: ((ConfirmDialog.Data) -> Unit)? = null
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirmation)

        // Set after setContentView, widening the dialog to full screen width with its height
        // fitted to the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val title = findViewById<NitroTextView>(R.id.title)
        title?.apply {
            isClickable = true
            if (TextUtils.isEmpty(data.getTitle())) {
                visibility = View.GONE
            } else {
                text = data.getTitle()
            }
        }

        val subtitle = findViewById<NitroTextView>(R.id.subtitle)
        subtitle?.apply {
            if (TextUtils.isEmpty(data.getSubtitle())) {
                visibility = View.GONE
            } else {
                text = data.getSubtitle()
            }
        }

        val negativeButton = findViewById<ZUKButton>(R.id.negative_button)
        negativeButton?.apply {
            if (TextUtils.isEmpty(data.getNegativeText())) {
                visibility = View.GONE
            } else {
                setButtonPrimaryText(data.getNegativeText())
                val colorIndex = ZUKButton.colorIndexForName(data.getNegativeColor())
                // keep the default color when the lookup yields the sentinel value
                if (colorIndex != -2147483647) {
                    buttonColor = colorIndex
                }
                // Dismisses before calling negativeAction, so the callback runs with the dialog
                // already closing.
                setOnClickListener {
                    dismiss()
                    negativeAction?.invoke(data)
                }
            }
        }

        val positiveButton = findViewById<ZUKButton>(R.id.positive_button)
        positiveButton?.apply {
            if (TextUtils.isEmpty(data.getPositiveText())) {
                visibility = View.GONE
            } else {
                setButtonPrimaryText(data.getPositiveText())
                val colorIndex = ZUKButton.colorIndexForName(data.getPositiveColor())
                if (colorIndex != -2147483647) {
                    buttonColor = colorIndex
                }
                // Unlike the negative button this does not dismiss; positiveAction must close the
                // dialog itself if it should close.
                setOnClickListener {
                    positiveAction?.invoke(data)
                }
            }
        }
    }

    /**
     * Every getter may return null; a null or empty text hides its view, and a color name is only
     * read for a button that is shown.
     */
    interface Data {
        fun getTitle(): String?
        fun getSubtitle(): String?
        fun getNegativeText(): String?
        fun getNegativeColor(): String?
        fun getPositiveText(): String?
        fun getPositiveColor(): String?
    }
}
