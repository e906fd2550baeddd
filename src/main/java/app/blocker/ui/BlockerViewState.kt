package app.blocker.ui

import android.text.TextWatcher
import androidx.lifecycle.LiveData

/**
 * Read-only state for a blocker screen; most values are nullable LiveData, while inputWatcher must
 * always be present.
 */
interface BlockerViewState {

    val title : LiveData<String>?
    val subtitle : LiveData<String>?
    val iconResId : LiveData<Int>?
    val maxLength : LiveData<Int>?
    val backgroundRes : LiveData<Int>?
    val hint : LiveData<String>?
    val message : LiveData<String>?
    val inputWatcher : TextWatcher
    val isEnabled : LiveData<Boolean>?
    val padding : LiveData<Int>?
    val isVisible : LiveData<Boolean>?
    fun refresh()
}
