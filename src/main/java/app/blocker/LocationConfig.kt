/*
 * Gson flag that is null when absent, so StartResponseCallback leaves its preference untouched.
 */
package app.blocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationConfig {
    @SerializedName("show_add_address_home")
    @Expose
    val showAddAddressHome: Boolean? = null
}
