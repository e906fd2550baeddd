/*
 * Timer values read from the start, end and duration keys; each is null when its key is absent.
 */
package app.promo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoldLightningTimerData(
    @Expose
    @SerializedName("start")
    val startTime: Long? = null,

    @Expose
    @SerializedName("end")
    val endTime: Long? = null,

    @Expose
    @SerializedName("duration")
    val duration: Long? = null
)
