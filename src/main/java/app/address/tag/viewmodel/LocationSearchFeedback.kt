/*
 * Exposes error and warning text, plus calls to retry and to dismiss.
 */
package app.address.tag.viewmodel

import androidx.lifecycle.LiveData

interface LocationSearchFeedback {
    fun getErrorText(): LiveData<String>
    fun getWarningText(): LiveData<String>

    fun showRetry()
    fun onFeedbackDismissed()
}
