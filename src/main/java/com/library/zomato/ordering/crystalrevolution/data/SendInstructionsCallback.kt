/*
 * Reports the outcome of sending instructions: optional alert data on success, or the error on
 * failure.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.library.garsario.model.AlertData

interface SendInstructionsCallback {
    fun onSendInstructionsSuccess(alertData: AlertData?)
    fun onSendInstructionsFail(exception: Throwable?)
}
