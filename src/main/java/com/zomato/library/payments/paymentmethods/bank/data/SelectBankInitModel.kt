/*
 * Bundles a bank list and a selected bank code as Serializable input.
 */
package com.zomato.library.payments.paymentmethods.bank.data

import app.payments.banks.model.Bank
import java.io.Serializable

class SelectBankInitModel(
    val bankList: List<Bank>,
    val selectedBankCode: String = ""
) : Serializable
