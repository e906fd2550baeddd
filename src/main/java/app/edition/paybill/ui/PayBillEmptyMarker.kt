/*
 * Declares a class with a no-argument constructor and no members or behavior.
 */
package app.edition.paybill.ui

class PayBillEmptyMarker constructor()
