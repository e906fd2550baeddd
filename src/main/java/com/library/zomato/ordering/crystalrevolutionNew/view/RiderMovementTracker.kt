/*
 * Gathers rider movement statistics over each started period of a lifecycle owner. Location events
 * update running means of the gap and distance between pings and append to a ping list. A Timer
 * started in onStart counts ticks and gold-enabled ticks, and logs timer pings while not paused.
 * onStop closes the period, sends one analytics event once more than two ticks were counted, then
 * clears the lists; the timer thread and onStop share the tracker's monitor.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.map.Coordinates

import app.common.network.parser.BaseGsonParser
import app.config.token.NetworkUtils
import app.analytics5.EventObserver
import app.crystal.map.PathMath
import crystal.tracking.CrystalAnalytics
import app.crystal.order.contract.CrystalOrderPageActions

import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.Timer
import java.util.TimerTask

/**
 * Registers itself on the owner's lifecycle in init, so constructing it is enough for onStart,
 * onStop and onDestroy to run.
 */
class RiderMovementTracker(
    private var riderSource : CrystalOrderPageActions?,
    private val lifecycleOwner: LifecycleOwner,
    private var trackingLogger: CrystalAnalytics?
) : LifecycleObserver {

    //region variables

    private var lastLatLng: ZLatLng? = null
    /**
     * Null before the first ping of a period and reset by onStop, so that ping adds no interval.
     */
    private var lastPingTime: Long? = null
    private var averageInterval: Double? = null
    private var averageDistance: Double? = null
    private var pingCount: Int = 0
    /**
     * Counts pings that had a previous location and weights both means; it rises after both are
     * updated, so the old count is the weight.
     */
    private var sampleCount: Int = 0
    /**
     * Ticks where isCartEditable is true; activeTimerCount counts those where isGoldEnabled is
     * also true.
     */
    private var timerCount: Int = 0
    private var activeTimerCount: Int = 0
    private var timer: Timer? = null
    /**
     * True outside the started period; only the tick's list entry checks it, not the counters.
     */
    private var paused = true
    /**
     * Names the list changed last and when, sent with the failure event if serialization fails.
     */
    private var lastModified: LastModifiedListDTO? = null

    private var startTime: Long? = null

    private val pingList: ArrayList<RiderPingTrackingDTO> = ArrayList()
    private val timerPingList: ArrayList<TimerPingTrackingDTO> = ArrayList()
    private val intervalList: ArrayList<StartStopIntervalTrackingDTO> = ArrayList()

    //endregion

    init {
        paused = true
        lifecycleOwner.lifecycle.addObserver(this)
        riderSource?.locationEvent?.observe(lifecycleOwner, EventObserver<ZLatLng> { newLatLng ->
            lastPingTime?.let {
                // Running mean: with a mean of 4000 over 2 intervals and a new gap of 7000,
                // (4000*2+7000)/3 = 5000.
                val interval = System.currentTimeMillis() - it
                averageInterval = if (averageInterval != null)  {
                    (((averageInterval ?: 0.0) * sampleCount) + interval) / (sampleCount + 1)
                }
                else interval.toDouble()
                lastPingTime = System.currentTimeMillis()
            } ?: {  lastPingTime = System.currentTimeMillis() }.invoke()

            lastLatLng?.apply {
                val distance = PathMath.pointToPoint(this, newLatLng)
                // Uses the same sample weighting as the interval, since the first ping of a session
                // adds neither an interval nor a distance.
                averageDistance = if (averageDistance != null) {
                    (((averageDistance ?: 0.0) * sampleCount) + distance) / (sampleCount + 1)
                } else distance
                sampleCount++
                lastLatLng = newLatLng
            } ?: kotlin.run { lastLatLng = newLatLng }
            // Counts every ping, including the first of a session.
            pingCount++
            pingList.add(
                RiderPingTrackingDTO(
                    System.currentTimeMillis(),
                    Coordinates(newLatLng.latitude, newLatLng.longitude)
                )
            )
            lastModified = LastModifiedListDTO(
                "riderPingList", System.currentTimeMillis()
            )
        })
    }

    /**
     * Formats with the default locale, so 0.456 at precision 2 gives "0.46", though the separator
     * may be a comma in some locales.
     */
    private fun Double.formatDecimalWithPrecision(precision: Int): String {
        return String.format("%." +precision+"f", this)
    }

    /**
     * Drops the source and logger after stopping the timer, so any later call through them is
     * skipped by ?..
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        timer?.cancel()
        paused = true
        timer?.purge()
        timer = null
        trackingLogger = null
        riderSource = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // A new Timer on each start; the previous one was cancelled in onStop, and the first tick
        // lands 5000 ms after paused turns false.
        timer = Timer()
        // Runs first after 5000 ms, then every 10000 ms on the Timer's own thread, hence the lock
        // on this tracker, the same monitor onStop holds through @Synchronized.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Ticks when the source is gone or the cart isn't editable change nothing.
                if (riderSource?.isCartEditable() == true) synchronized(this@RiderMovementTracker) {
                    timerCount++
                    val goldEnabled = riderSource?.isGoldEnabled() ?: false
                    if (goldEnabled) activeTimerCount++
                    if (!paused) {
                        timerPingList.add(
                            TimerPingTrackingDTO(
                                System.currentTimeMillis(),
                                goldEnabled,
                                NetworkUtils.isNetworkAvailable()
                            )
                        )
                        lastModified = LastModifiedListDTO(
                            "timerPingList", System.currentTimeMillis()
                        )
                    }
                }
            }
        }, 5000, 10000)
        paused = false
        startTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Synchronized
    fun onStop() {
        timer?.cancel()
        paused = true
        // startTime comes from the latest onStart and isn't cleared, so the interval spans that
        // start to now.
        startTime?.let {
            intervalList.add(
                StartStopIntervalTrackingDTO(
                    it,
                    System.currentTimeMillis()
                )
            )
            lastModified = LastModifiedListDTO(
                "startStopIntervalList", System.currentTimeMillis()
            )
        }
        // Reports only once at least three ticks have counted; with timerCount 4, activeTimerCount
        // 3 and pingCount 6, the ratios sent are "0.75" and "1.50".
        if (timerCount > 2) {
            // If building the JSON throws ConcurrentModificationException, a failure event with
            // the exception class, current time and lastModified JSON is sent instead.
            try {
                trackingLogger?.sendRiderMovementTrackingEvent(
                    riderSource?.getOrderResId() ?: "",
                    (activeTimerCount.toDouble() / timerCount).formatDecimalWithPrecision(2),
                    (pingCount.toDouble() / timerCount).formatDecimalWithPrecision(2),
                    (averageInterval ?: 0.0).formatDecimalWithPrecision(2),
                    (averageDistance ?: 0.0).formatDecimalWithPrecision(2),
                    BaseGsonParser.convertObjectToJson(
                        RiderTrackingDTO(
                            pingList,
                            timerPingList,
                            intervalList
                        )
                    )
                )
            }
            catch (e : ConcurrentModificationException) {
                trackingLogger?.sendRiderTrackingFailureEvent(
                    riderSource?.getOrderResId() ?: "",
                    e.javaClass.name,
                    System.currentTimeMillis().toString(),
                    lastModified?.let { BaseGsonParser.convertObjectToJson(it) } ?: ""
                )
            }
        }
        // Lists and last position reset for the next period; counters, sampleCount and the means
        // carry over, and timerCount stays the divisor in later reports.
        pingList.clear()
        timerPingList.clear()
        intervalList.clear()
        lastLatLng = null
        lastPingTime = null
    }

    companion object
}
