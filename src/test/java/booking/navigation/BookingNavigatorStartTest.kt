package booking.navigation

import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.login.ZomatoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The booking flow's navigator is there from the app's start, not only after a fresh login. */
@RunWith(RobolectricTestRunner::class)
class BookingNavigatorStartTest {

    @Test
    fun theBookingBannerSendsASignedOutUserToLogin() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // as the restaurant call sheet's booking banner does
        BookingNavigator.startCheckAvailability(activity, null, "restaurantBanner")
        assertEquals(ZomatoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
