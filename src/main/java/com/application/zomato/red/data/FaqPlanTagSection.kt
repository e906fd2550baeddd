/*
 * FAQ plan section that adds a list of tag entries under the JSON key items to the inherited
 * fields.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FaqPlanTagSection : BaseFaqPlanSection() {

    @SerializedName("items")
    @Expose
    var items: List<FaqTagData>? = null
        private set
}
