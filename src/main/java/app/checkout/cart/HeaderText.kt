/*
 * Gson model for a header's title and subtitle, with each getter returning its stored value after
 * passing it through um.I2.
 */
package app.checkout.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import f.j.b.f.h.a.um

class HeaderText {
    @Expose
    @SerializedName("title")
    var title: String? = null
        get() = um.I2(field)

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null
        get() = um.I2(field)
}
