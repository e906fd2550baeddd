/*
 * Request model for fetching the schedule form, adding a nullable appointment address, flow type
 * and appointment date to FormGetRequestModel, with @SerializedName setting the JSON key Gson uses
 * for each.
 */
package com.zomato.library.edition.form.schedule.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.models.FormGetRequestModel

class EditionFormScheduleGetRequestModel : FormGetRequestModel() {
    @SerializedName("appointment_address")
    @Expose
    var address: String? = null

    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null

    @SerializedName("appointment_date")
    @Expose
    var date: String? = null
}
