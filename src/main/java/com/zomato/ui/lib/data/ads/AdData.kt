/*
 * Ad model that Gson always builds through AdDataJsonDeserializer, which fills the button, type
 * and type-specific payload and passes the three tracking lists to extractAndSaveBaseTrackingData.
 */
package com.zomato.ui.lib.data.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

@JsonAdapter(AdDataJsonDeserializer::class)
data class AdData(
    @SerializedName(RIGHT_BUTTON) @Expose val rightButton: ButtonData? = null,
    @SerializedName(TYPE) @Expose var type: String? = null,
    var data: Any?,
    var unifiedNativeAd: ZUnifiedNativeAd? = null

) : BaseTrackingData(), Serializable {
    /**
     * JSON keys that the deserializer reads; AD_TYPE_GOOGLE is matched against the lowercased
     * type.
     */
    companion object {
        const val RIGHT_BUTTON = "right_button"
        const val TRACKING_DATA = "tracking_data"
        const val CLEVERTAP_TRACKING_DATA = "clever_tap_tracking"
        const val APPS_FLYER_TRACKING_DATA = "apps_flyer_tracking"
        const val TYPE = "type"
        const val AD_TYPE_GOOGLE = "google"
    }
}
