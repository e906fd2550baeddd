/*
 * Gson base model whose nullable init flag stays null when the key is absent.
 */
package app.blocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class BaseConfig {
    @SerializedName("init") @Expose val initialized: Boolean? = null
}
