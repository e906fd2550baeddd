/*
 * Gson model for a venue's name, read through um.I2 like the other cart strings.
 */
package app.checkout.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import f.j.b.f.h.a.um

class Venue {
    @Expose
    @SerializedName("name")
    var name: String? = null
        get() = um.I2(field)

}
