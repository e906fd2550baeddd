/*
 * Caches one client per card id and mirrors each card's enrollment into a list. isCardEnrolled
 * changes only after syncEnrollment runs for that card. That method creates the client with the
 * application context on first use, then adds or removes the id to match isEnrolled().
 */
package app.vsc

import android.content.Context
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.vsckit.client.VSCClient
import payments.zomato.vsckit.models.VSCInitData

class CardVscRegistry {
    val clientsByCardId = HashMap<Int, VSCClient>()
    val enrolledCardIds = ArrayList<Int>()

    fun syncEnrollment(context: Context, card: ZCard) {
        val client = clientsByCardId[card.cardId]
            ?: VscEnrollmentClient(
                context = context.applicationContext,
                initData = VSCInitData(card.cardId.toString(), card.paymentsUserId)
            ).also {
                clientsByCardId[card.cardId] = it
            }

        if (client.isEnrolled()) {
            // This check keeps each id in the list at most once.
            if (!enrolledCardIds.contains(card.cardId)) {
                enrolledCardIds.add(card.cardId)
            }
        } else {
            if (enrolledCardIds.contains(card.cardId)) {
                enrolledCardIds.remove(card.cardId)
            }
        }
    }

    fun isCardEnrolled(cardId: Int): Boolean {
        return enrolledCardIds.contains(cardId)
    }
}
