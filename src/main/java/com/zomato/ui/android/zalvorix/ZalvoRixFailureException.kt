/*
 * Wraps a failure cause, with an optional message that defaults to empty.
 */
package com.zomato.ui.android.zalvorix

class ZalvoRixFailureException(error: Throwable, message: String? = "") : Exception(message, error)
