/*
 * Lists error codes that each carry a readable message, and logs a chosen code to the crash
 * logger.
 */
package com.zomato.library.edition.misc.error

import com.zomato.commons.logging.ZCrashLogger

enum class EditionErrorCodes(val message: String ) {
    DONUT("card type not found"),
    ECLAIR("card type invalid"),
    HONEY("address type not found"),
    CARAMEL("phone number not found"),
    CUSTARD("request id not found"),
    SOUFFLE("country id not found"),
    OREO("type not found"),
    BROWNIE("flow not found"),
    TIRAMISU("url not found"),
    KHEER("amount not found"),
    LINDT("payment info not found"),
    AMANDINE("order id not found"),
    CHEESECAKE("payment hash not found");

    companion object {
        const val EVENT_NAME = "Edition Error"

        /**
         * Logs only the constant's name, not its message, and returns the logged text; HONEY gives
         * "Error Code: HONEY".
         */
        fun logErrorCode(editionError: EditionErrorCodes): String {
            val message = "Error Code: " + editionError.name
            ZCrashLogger.logMessage(message)
            return message
        }
    }

}
