package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An FAQ section ("faqs"): its questions, in order. */
class FaqPlanSection : BaseFaqPlanSection() {

    @SerializedName("items")
    @Expose
    var items: ArrayList<FaqPlanSectionItem> = ArrayList()
        private set
}
