/*
 * Holds non-null payment success texts; the button text can be read only through getButtonText.
 */
package com.library.zomato.ordering.menucart.rv.data

class PaymentSuccessData(
    val title: String,
    val message: String,
    private val buttonText: String) {

    fun getButtonText() : String {
        return buttonText
    }
}
