/*
 * Combines seven intent-factory interfaces into one object by Kotlin class delegation, so callers
 * can use a single router for all of them. It has no logic of its own, and each call goes straight
 * to the factory passed for that interface.
 */
package app.payments.intent

import android.content.Context
import android.content.Intent
import app.payment.intents2.CardPaymentIntentFactory
import app.payment.intents2.FailureIntentFactory
import app.payment.intents2.PaymentIntentFactory
import app.payment.intents2.RequestIntentFactory
import app.payment.intents2.RetryIntentFactory
import app.payment.intents2.SuccessIntentFactory
import app.payment.intents2.TransactionIntentFactory
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Each constructor argument backs the interface paired with it in the by clauses, so swapping one
 * factory changes only that interface's behaviour. Only visaSingleClickHandler is also exposed as
 * a public property.
 */
class PaymentIntentRouter(
    private val cyleLorHandler: RequestIntentFactory,
    private val redirectionHandler: RetryIntentFactory,
    private val directPollingHandler: FailureIntentFactory,
    private val otpVerificationHandler: PaymentIntentFactory,
    private val bankTransferPollingHandler: TransactionIntentFactory,
    private val intentHandler: SuccessIntentFactory,
    val visaSingleClickHandler: CardPaymentIntentFactory
) : RequestIntentFactory by cyleLorHandler,
    RetryIntentFactory by redirectionHandler,
    FailureIntentFactory by directPollingHandler,
    PaymentIntentFactory by otpVerificationHandler,
    TransactionIntentFactory by bankTransferPollingHandler,
    SuccessIntentFactory by intentHandler,
    CardPaymentIntentFactory by visaSingleClickHandler
