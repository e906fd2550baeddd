package app.commons.helpers

import app.core.commons.helpers.ResourceUtils
import com.application.zomato.R

/** Texts that talkback reads for the app's common controls. */
object AccessibilityHelper {

    /** Read for a header's back (up) action. */
    @JvmStatic
    fun getBackButtonTalkbackText(): String = ResourceUtils.getString(R.string.accessibility_back_button)
}
