/*
 * Form POST body whose data map is sent under form_data; the map stays null until it is set.
 */
package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.models.FormPostRequestModel

class EditionFormPostRequestModel : FormPostRequestModel() {
    @Expose
    @SerializedName("form_data")
    var mapPostData: HashMap<String, Any>? = null
}
