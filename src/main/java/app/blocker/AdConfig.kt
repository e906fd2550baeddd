/*
 * Gson model of the optional google_ads and dv ad settings; the private setters leave filling them
 * to deserialization.
 */
package app.blocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdConfig {
    @SerializedName("google_ads")
    @Expose
    public var googleAds: InitConfig? = null
        private set
    @SerializedName("dv")
    @Expose
    public var dv: SdkConfig? = null
        private set
}
