package app.infinity.timer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Count-down timer settings from the "timer_config" key: the duration in seconds, the digit and
 * digit background colours (colour resource names) and the unit labels.
 */
class TimerConfig {
    @Expose
    @SerializedName("duration")
    val duration: Long = 0

    @Expose
    @SerializedName("digit_color")
    val digitColor: String = ""

    @Expose
    @SerializedName("digit_bg_color")
    val digitBgColor: String = ""

    @Expose
    @SerializedName("hr_text")
    val hrText: String = ""

    @Expose
    @SerializedName("min_text")
    val minText: String = ""

    @Expose
    @SerializedName("sec_text")
    val secText: String = ""

    /**
     * The plan's expiry in epoch seconds; absent when the timer only counts a duration.
     */
    @Expose
    @SerializedName("expiry_time")
    val expiryTime: Long? = null
}
