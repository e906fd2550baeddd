package com.application.zomato

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * README's start command (`tools/start.sh [UID]`), not a test: surefire runs it only when named. The app starts as a
 * phone's launcher starts it, under Robolectric: the application from the manifest, then the launcher activity with
 * the launcher intent, which routes on; each screen is printed with its visible texts and its lists' item counts.
 * It does the host's part only: the device's Android ID, location and granted permissions.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    private val app get() = RuntimeEnvironment.getApplication()
    private val mainLooper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun start() {
        // The host's part: a device has an Android ID, a location and the permissions its user granted.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val uid = System.getProperty("start.uid", "0").toInt()
        if (uid != 0) {
            app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", uid).commit()
        }
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher activity" }
        var activity: Activity = open(launch)
        show(activity)
        // The launcher's one-second step, or the login configuration's answer, routes it on.
        mainLooper.idleFor(Duration.ofSeconds(1))
        val next = settle { shadowOf(activity).nextStartedActivity } ?: return println("${activity.javaClass.name} started nothing")
        activity = open(next)
        // A device fix for the screens that asked for one.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(locationManager).simulateLocation(Location(provider).apply {
                latitude = 28.5355; longitude = 77.2410; accuracy = 20f; time = System.currentTimeMillis()
            })
        }
        settle<Unit>(3_000) { null }
        show(activity)
    }

    /** Creates, starts and resumes the activity of [intent], as the system does. */
    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        mainLooper.idle()
        return activity
    }

    /** Runs the main looper (server answers arrive there) until [done] gives a value, or [millis] pass. */
    private fun <T> settle(millis: Long = 10_000, done: () -> T?): T? {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            mainLooper.idle()
            done()?.let { return it }
            Thread.sleep(50)
        }
        return done()
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        walk(activity.window.decorView, "  ")
    }

    private fun walk(view: View, indent: String) {
        if (!view.isShown) return
        when (view) {
            is TextView -> view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { println("$indent\"${it.replace("\n", " / ")}\"") }
            is RecyclerView -> println("$indent[list: ${view.adapter?.itemCount ?: 0} items]")
            is ViewPager -> println("$indent[pager: ${view.adapter?.count ?: 0} pages]")
            is AdapterView<*> -> println("$indent[list: ${view.adapter?.count ?: 0} items]")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), indent)
    }
}
