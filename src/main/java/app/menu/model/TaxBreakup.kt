/*
 * Gson model holding optional CGST and SGST amounts read from JSON keys of those names, exposed
 * read-only through getters.
 */
package app.menu.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaxBreakup {
    @Expose
    @SerializedName("CGST")
    private var cgst: Double? = null

    @Expose
    @SerializedName("SGST")
    private var sgst: Double? = null

    fun getCgst(): Double? {
        return cgst
    }

    fun getSgst(): Double? {
        return sgst
    }

}
