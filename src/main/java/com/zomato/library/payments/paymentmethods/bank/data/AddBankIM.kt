/*
 * Carries a city id as a Serializable input model.
 */
package com.zomato.library.payments.paymentmethods.bank.data

import java.io.Serializable

class AddBankIM(val cityId: Int) : Serializable
