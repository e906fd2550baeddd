/*
 * Carries the numeric ID of a saved card to delete.
 */
package x9.a.h.e.cardops

data class CardDeleteRequest(val cardID: Int)
