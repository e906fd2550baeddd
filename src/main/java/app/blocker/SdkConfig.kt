/*
 * Gson SDK credentials; isValid needs init true and a non-empty key and secret, so init true with
 * an empty secret is invalid.
 */
package app.blocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SdkConfig : BaseConfig() {
    @SerializedName("access_key") @Expose val accessKey: String? = null

    @SerializedName("access_secret") @Expose val accessSecret: String? = null

    val isValid : Boolean
        get() = initialized == true && !accessKey.isNullOrEmpty() && !accessSecret.isNullOrEmpty()

}
