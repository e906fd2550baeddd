package app.blocker.ui

import android.text.TextWatcher
import androidx.lifecycle.LiveData

/**
 * Read-only state for a blocker screen; most values are nullable LiveData, while inputWatcher must
 * always be present. A screen without a subtitle, hint, background or visibility toggle leaves
 * them null.
 */
interface BlockerViewState {

    val title : LiveData<String?>?
    val subtitle : LiveData<String>? get() = null
    val iconResId : LiveData<Int>?
    val maxLength : LiveData<Int>?
    val backgroundRes : LiveData<Int>? get() = null
    val hint : LiveData<String>? get() = null
    val message : LiveData<String?>?
    val inputWatcher : TextWatcher
    val isEnabled : LiveData<Boolean>?
    val padding : LiveData<Int>?
    val isVisible : LiveData<Boolean>? get() = null
    fun refresh()

    // The OTP screen's resend, error, attempt and countdown state
    val resendEnabled : LiveData<Boolean>?
    val errorMessage : LiveData<String>?
    val attemptCountText : LiveData<String>?
    val timerText : LiveData<String>?
    val resendLayoutVisibility : LiveData<Int>?
}
