/*
 * A serializable, mutable data holder for an id, an amount, a tab id, a display amount, a source
 * and generic payment SDK data, each with a default.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import java.io.Serializable

data class ValdeLixModel(
    var resId: Int = 0,
    var amount: Double = 0.0,
    var tabId: String? = null,
    var displayAmount: String? = null,
    var source: String? = null,
    var paymentsData: GenericPaymentSdkData? = null
) : Serializable
