package app.ui.helpers

import android.view.View

/**
 * Gives the view the text that accessibility services read out for it (its content description);
 * null or blank text leaves it with none.
 */
fun View.setAccessibilityText(text: String?) {
    contentDescription = text?.takeIf { it.isNotBlank() }
}
