/*
 * Builds the polling screen's message as styled text from a MessageRepository. Each change in
 * remaining seconds reformats the time and substitutes it for the repository's placeholder in the
 * trimmed message text. Every run of digits in the result is then made bold. Because the message
 * is a mapped LiveData, it only updates while something observes it.
 */
package payments.verification.viewmodel3

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import payments.verification.repository.MessageRepository

class PollingMessageViewModel        //region Constructor
    (
        //region Variable declarations
        val repository: MessageRepository, val resources: Resources
) : ViewModel() {

    val message: LiveData<SpannableString> = Transformations.map(
            repository.remainingSeconds()) { input ->
        val remainingTimeMinutes = repository.remainingSeconds().value

        val time: String = remainingTimeMinutes?.let {
            // For 125 seconds, minutes is 2 and seconds is 5, giving "2 minutes 5"; 45 gives "45",
            // and null gives an empty string.
            val minutes = it / 60
            val seconds = it % 60
            if (minutes > 0) "$minutes minutes $seconds" else seconds.toString()
        } ?: ""

        // The replace is case-sensitive and swaps every occurrence of the placeholder.
        val renamedmessage = repository.messageText().trim().replace(repository.timePlaceholder(), time, false)
        val range = renamedmessage.digitIndicesInRange()
        val styledString = SpannableString(renamedmessage)
        // For "Wait 2 minutes 5" the ranges are (5,6) and (15,16), so only the two numbers are
        // bolded.
        for ((i,j) in range)
            styledString.setSpan(StyleSpan(Typeface.BOLD), i, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        styledString
    }

    // Start (inclusive) and end (exclusive) of every run of digits
    private fun String.digitIndicesInRange(): ArrayList<Pair<Int, Int>> {
        val ranges = ArrayList<Pair<Int, Int>>()
        var i = 0
        while (i < length) {
            if (Character.isDigit(this[i])) {
                var end = i + 1
                // Extends end over consecutive digits; for "12a" starting at 0 this yields (0,2).
                while (end < length && Character.isDigit(this[end])) {
                    end++
                }
                ranges.add(Pair(i, end))
                // Jumping to end avoids rescanning digits, so each run is added exactly once.
                i = end
            } else {
                i++
            }
        }
        // An empty or digit-free string gives an empty list, and no spans are set.
        return ranges
    }
}
