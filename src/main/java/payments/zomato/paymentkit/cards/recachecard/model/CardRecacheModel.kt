/*
 * Pairs an amount string with a card in one serializable value.
 */
package payments.zomato.paymentkit.cards.recachecard.model

import payments.zomato.paymentkit.cards.ZCard
import java.io.Serializable

data class CardRecacheModel(val amount:String,val zCard: ZCard) : Serializable
