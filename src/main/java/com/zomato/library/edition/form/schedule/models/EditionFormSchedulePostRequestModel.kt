/*
 * Request model for submitting the schedule form, with the same address, flow type and date keys
 * as the get request plus appointment_time, all nullable, on top of FormPostRequestModel.
 */
package com.zomato.library.edition.form.schedule.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.models.FormPostRequestModel

class EditionFormSchedulePostRequestModel: FormPostRequestModel() {
    @SerializedName("appointment_address")
    @Expose
    var address: String? = null

    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null

    @SerializedName("appointment_date")
    @Expose
    var date: String? = null

    @SerializedName("appointment_time")
    @Expose
    var time: String? = null
}
