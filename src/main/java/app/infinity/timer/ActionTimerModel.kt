/*
 * Gson model holding a timer configuration and button strings from "timer_config" and
 * "timer_strings", both private and null by default.
 */
package app.infinity.timer

import com.application.zomato.nitro.home.actionButton.data.ActionButtonAPIData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActionTimerModel {
    @Expose
    @SerializedName("timer_config")
    private var timerConfig: TimerConfig? = null

    @Expose
    @SerializedName("timer_strings")
    private var timerStrings: ActionButtonAPIData? = null
}
