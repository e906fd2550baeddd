/*
 * Declares a marker interface with no members for types to implement.
 */
package app.restaurant.actioncards

interface AdditionalActionCard
