/*
 * Singleton cancellation signal for abandoning a call that a newer user interaction has
 * superseded.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import java.util.concurrent.CancellationException

/**
 * As an object, every throw reuses one instance and its first-built stack trace.
 */
object LorneVioV2NewUserInteractionException : CancellationException("Cancelling this call since user has done a new interaction which requires a new call")
