/*
 * Turns the repository's expiry countdown into display text with every number bolded. On each
 * expiry emission the seconds are formatted, put in place of the placeholder in the trimmed expiry
 * text, and every run of digits gets a bold span. The Factory supplies the BankVerificationData it
 * reads.
 */
package payments.verification.viewmodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payments.verification.model.BankVerificationData

class TimerViewModel(val repository: BankVerificationData) : ViewModel() {

    /**
     * Ignores modelClass and always builds a TimerViewModel over the given repository.
     */
    class Factory(val repository: BankVerificationData) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TimerViewModel(repository) as T
        }
    }

    val timerText: LiveData<SpannableString> = Transformations.map(repository.getExpiryLiveData()) {
        val seconds = repository.getExpiryLiveData().value
        // Example: 125 seconds gives "2 minutes 5" and 45 gives "45", while null gives an empty
        // string, so the placeholder is just removed.
        val timerStr = if (seconds != null) {
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            val minutesTime = if (minutes > 0) "$minutes minutes $remainingSeconds" else "$remainingSeconds"
            minutesTime
        } else ""

        val text = repository.getAccountExpiryText2().trim().replace(repository.getPlaceholderText(), timerStr)
        // collect the [start, end) range of every run of digits so it can be shown in bold
        val ranges = mutableListOf<Pair<Int, Int>>()
        var i = 0
        // The inner loop leaves i on the last digit of a run and end is exclusive, so "in 12 s"
        // yields the range (3, 5).
        while (i < text.length) {
            if (text[i].isDigit()) {
                val start = i
                while (i + 1 < text.length && text[i + 1].isDigit()) {
                    i++
                }
                val end = i + 1
                ranges.add(Pair(start, end))
            }
            i++
        }
        SpannableString(text).apply {
            ranges.forEach {
                setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
