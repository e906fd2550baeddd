/*
 * Pairs a card token with its CVV for recaching the card.
 */
package x9.a.h.e.cardops

data class CardRecacheRequest(val cardToken: String,
                              val cardCVV: String)
