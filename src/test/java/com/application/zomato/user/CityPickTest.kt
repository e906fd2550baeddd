/*
 * Opens the profile editor for a user and taps its city field, which starts the location search
 * for a result. It then hands back a picked location and checks that the profile's view model
 * takes the city's name and id.
 */
package com.application.zomato.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import app.location2.ZomatoLocationManager
import app.location.core.LocationChangeListener
import com.application.zomato.data.User
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.library.zomato.ordering.location.model.City
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A location picked in the location search reaches the screen or listener that waits for it. */
@RunWith(RobolectricTestRunner::class)
class CityPickTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theCityPickedForTheProfileReplacesItsCity() {
        val intent = EditProfileActivity.createIntent(app, User().apply { setName("Asha") })!!
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        val cityInput = activity.binding.cityField.viewHolder.editText
        // A single ACTION_UP touch at the field's origin stands for the tap that opens the search.
        cityInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ConsumerLocationSearchActivity::class.java.name, request.intent.component!!.className)
        // The asserted request code is the one the editor uses to ask the search for its result.
        assertEquals(17011, request.requestCode)
        // Only the city is set in the picked location; its name and id are what the view model is
        // checked for.
        val picked = ZomatoLocation().apply { city = City().apply { id = 5; name = "Pune" } }
        // The result is delivered directly, as the search screen would return it under the
        // extra_zomato_location key.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("extra_zomato_location", picked))
        assertEquals("Pune", activity.profileViewModel.city)
        assertEquals(5, activity.profileViewModel.cityId)
    }
}
