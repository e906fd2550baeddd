/*
 * Selects the OTP flow; only PAYMENT adds provider and transaction ids.
 */
package com.library.tonguestun.faworderingsdk.otp

enum class VerificationType {
    USER_CREATION, FORGOT_PASSWORD, PAYMENT, CHANGE_PASSWORD, SET_PIN
}
