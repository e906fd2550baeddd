/*
 * Shows a countdown to an end time on the server clock and keeps it ticking from a shared time
 * source. setData or setCurrentTime set the time fields and call refreshRemainingTime, which shows
 * the remaining time clamped at zero and starts observing ServerTimeProvider if needed. Each
 * server tick is posted to the UI thread as a CountDownRunnable. The view observes while attached
 * and not finished, and stops on detach.
 */
package com.application.zomato.nitro.home.timer

import android.content.Context
import android.util.AttributeSet
import app.infinity.timer.TimerConfig
import app.infinity.timer.view.CountDownRunnable
import app.infinity.timer.view.TimerBaseView
import app.utils.ResourceHelper
import com.application.zomato.newRestaurant.ServerTimeProvider
import java.util.Observable
import java.util.Observer

class CountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : TimerBaseView(context, attrs, defStyleAttr),
    Observer {
    /**
     * Current server-adjusted time in milliseconds; the remaining time is always derived as
     * endTime minus this.
     */
    @JvmField
    var currentTime: Long = 0
    @JvmField
    var endTime: Long = 0
    @JvmField
    var countDownCallback: CountDownCallback? = null

    /**
     * Tracks registration with ServerTimeProvider so refreshRemainingTime registers at most once
     * per attachment.
     */
    private var observingServerTime: Boolean = false

    val isFinished: Boolean
        get() {
            // Zero counts as finished, so a timer that reaches its end exactly stops observing on
            // the next refresh check.
            val remaining = endTime - currentTime
            return remaining <= 0
        }

    fun refreshRemainingTime() {
        var remaining: Long = endTime - currentTime
        // A past end time is shown as zero, not negative: endTime 100000 and currentTime 130000
        // give -30000, displayed as 0.
        if (remaining < 0) {
            remaining = 0
        }
        setTime(remaining)
        // Registers only when attached, so a view given data after attaching starts receiving
        // ticks; detached views wait for onAttachedToWindow.
        if (!observingServerTime && isAttachedToWindow && !isFinished) {
            ServerTimeProvider.instance.addObserver(this)
            observingServerTime = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isFinished) {
            // Registration here skips the flag check, and java.util.Observable ignores an observer
            // that is already added.
            ServerTimeProvider.instance.addObserver(this)
            observingServerTime = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops the shared provider from holding and updating a view that
        // is off screen.
        ServerTimeProvider.instance.deleteObserver(this)
        observingServerTime = false
    }

    fun setCountDownCallback(callback: CountDownCallback?) {
        countDownCallback = callback
    }

    override fun update(o: Observable?, arg: Any?) {
        if (o == ServerTimeProvider.instance && arg is ServerTimeProvider.TimeUpdate) {
            // Observable notifications may come on any thread, so post runs the tick on this
            // view's UI thread.
            post(CountDownRunnable(this, arg.timeMillis))
        }
    }

    fun setData(data: TimerData?) {
        // Null data leaves the previous times, colors and labels unchanged.
        if (data == null) return
        // Local clock shifted by the offset to the server clock
        currentTime = System.currentTimeMillis() + ServerTimeProvider.instance.serverOffset
        // The duration is in seconds and the end time in milliseconds, so 90 seconds gives an end
        // time 90000 after the current time.
        endTime = currentTime + 1000 * data.durationSeconds
        setDigitColor(data.digitColor)
        setDigitBgColor(data.digitBgColor)
        secComponent?.setSubtext(data.secText)
        minComponent?.setSubtext(data.minText)
        hrComponent?.setSubtext(data.hrText)
        refreshRemainingTime()
    }

    fun setCurrentTime(currentTime: Long) {
        this.currentTime = currentTime
        refreshRemainingTime()
    }

    class TimerData {
        val digitBgColor: Int
        val digitColor: Int
        val hrText: String
        val durationSeconds: Long
        val minText: String
        val secText: String

        constructor(
            durationSeconds: Long, digitColor: Int, digitBgColor: Int, hrText: String,
            minText: String, secText: String
        ) {
            this.durationSeconds = durationSeconds
            this.digitColor = digitColor
            this.digitBgColor = digitBgColor
            this.hrText = hrText
            this.minText = minText
            this.secText = secText
        }

        /**
         * Builds the display data from a TimerConfig, resolving the two color names to color
         * values through ResourceHelper.
         */
        constructor(data: TimerConfig) {
            this.durationSeconds = data.duration
            val colorName: String = data.digitColor
            digitColor = ResourceHelper.getColorByName(colorName)
            digitBgColor = ResourceHelper.getColorByName(data.digitBgColor)
            this.hrText = data.hrText
            this.minText = data.minText
            this.secText = data.secText
        }
    }

    interface CountDownCallback {
        fun onCountDownFinished()
    }
}
