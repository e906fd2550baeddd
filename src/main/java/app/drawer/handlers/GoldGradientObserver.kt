/*
 * Reacts to a boolean stream by styling a gradient image and registering for accelerometer updates
 * when the value is true, and by clearing that image's background otherwise. A null value is
 * treated as false.
 */
package app.drawer.handlers

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.GradientColorData

class GoldGradientObserver<T>(val fragment: DrawerFragment): Observer<T> {
    override fun onChanged(isHP: T?) {
        if ((isHP as Boolean?) == true) {
            val context = fragment.context
            // The gradient is built only while the fragment has a context; its two pink stops and
            // corner radius come from colour data and a dimension resource.
            context?.let {
                val gradient = GradientColorData(
                    listOf(
                        ColorData("pink", "300"),
                        ColorData("pink", "600")
                    )
                )
                gradient.cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()
                val gradientDrawable = gradient.getLinearGradientColorDrawable(context, shape = 1)
                fragment.requireView().findViewById<ImageView>(R.id.gold_gradient_image).apply {
                    background = gradientDrawable
                }
            }
            // the fragment itself listens to the accelerometer
            fragment.sensorManager = fragment.activity?.getSystemService(Context.SENSOR_SERVICE)
                as? SensorManager
            fragment.accelerometer = fragment.sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            // This overload takes a sampling period and a maximum report latency, and both are set
            // to the UI delay.
            fragment.sensorManager?.registerListener(
                fragment,
                fragment.accelerometer,
                SensorManager.SENSOR_DELAY_UI,
                SensorManager.SENSOR_DELAY_UI
            )
        } else {
            // False clears the background only while a context exists; no sensor listener is
            // removed here.
            if (fragment.context != null) {
                fragment.requireView().findViewById<ImageView>(R.id.gold_gradient_image).background =
                    null
            }
        }
    }
}
