/*
 * Declares a class with no fields or members.
 */
package app.promo.data

class GoldPlaceholderData
