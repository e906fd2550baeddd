/*
 * Gson model, usable as ActionData, holding restaurant id, amount, country, service type, tab, ISD
 * code and extra parameters, a source enum and nested payments data; any key missing from the JSON
 * leaves its field null.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.zomato.ui.lib.data.action.ActionData

class NextPageDataSelectPaymentMethod : ActionData {

    @SerializedName("res_id")
    @Expose
    var resId: Int? = null

    @SerializedName("amount")
    @Expose
    var amount: Double? = null

    @SerializedName("display_amount")
    @Expose
    var displayAmount: String? = null

    @SerializedName("country_id")
    @Expose
    var countryId: Int? = null

    @SerializedName("service_type")
    @Expose
    var serviceType: String? = null

    /**
     * The private setter blocks assignment from outside the class, but Gson writes fields by
     * reflection, so deserialization still fills it.
     */
    @SerializedName("source")
    @Expose
    var source: NextPageDataSelectPaymentSource? = null
        private set

    @SerializedName("tab_id")
    @Expose
    var tabId: String? = null

    @SerializedName("isd_code")
    @Expose
    var isdCode: String? = null

    /**
     * Kept as one raw string; nothing here parses it.
     */
    @SerializedName("additional_params")
    @Expose
    var additionalParams: String? = null

    /**
     * The property name differs from its JSON key "next_page_data_pay_later".
     */
    @SerializedName("next_page_data_pay_later")
    @Expose
    var paymentsData: GenericPaymentSdkData? = null
        private set

}
