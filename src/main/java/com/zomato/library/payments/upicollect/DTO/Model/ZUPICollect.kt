package com.zomato.library.payments.upicollect.DTO.Model

/**
 * The UPI collect VPA model under the name the payments screens import; it is the payment kit's
 * model (Java callers import that class itself).
 */
typealias ZUPICollect = payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
