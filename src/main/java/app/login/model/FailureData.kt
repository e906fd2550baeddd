/*
 * Describes a login failure with a required reason, plus an optional exception and error strings.
 */
package app.login.model

import com.zomato.loginkit.model.FailureReason

data class FailureData(
    val failureReason: FailureReason,
    val exception: Exception? = null,
    val errorDescription: String? = null,
    val error: String? = null
)
