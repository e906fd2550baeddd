/*
 * Lists the four states a cart button can take, starting with DISABLED.
 */
package com.zomato.library.edition.paybill

enum class EditionCartButtonState(){
DISABLED,PLACE_ORDER, CHANGE_PAYMENT_METHOD, ADD_PAYMENT_METHOD
}
