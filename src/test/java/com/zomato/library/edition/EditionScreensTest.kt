package com.zomato.library.edition

import android.content.Intent
import com.zomato.library.edition.address.views.EditionAddressActivity
import com.zomato.library.edition.cardsuccess.EditionCardSuccessActivity
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.library.edition.poller.EditionPollerType
import com.zomato.library.edition.waitlist.EditionWaitlistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditionScreensTest {

    @Test
    fun theCardSuccessPageHostsItsFragment() {
        val activity = Robolectric.buildActivity(EditionCardSuccessActivity::class.java).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("EditionCardSuccessFragment"))
    }

    @Test
    fun theAddressPageOpensTheHomeAddressWhenNoTypeIsGiven() {
        val activity = Robolectric.buildActivity(EditionAddressActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_edition_address_container)
        assertNotNull(fragment)
        assertEquals("home", fragment!!.requireArguments().getString("address_type"))
    }

    @Test
    fun theWaitlistPageHostsItsFragment() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditionWaitlistActivity::class.java).putExtra("first_visit", true)
        val activity = Robolectric.buildActivity(EditionWaitlistActivity::class.java, intent).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("EditionWaitlistPage"))
    }

    @Test
    fun thePollerReadsItsEndpointTypeAndBody() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditionPollerActivity::class.java)
            .putExtra("key_poller_endpoint", "edition/status")
            .putExtra("key_poller_type", EditionPollerType.STATUS)
            .putExtra("key_request_map", hashMapOf<String, Any?>("card" to "1"))
        val activity = Robolectric.buildActivity(EditionPollerActivity::class.java, intent).setup().get()
        assertEquals("edition/status", activity.endpoint)
        assertEquals("1", activity.viewModel.requestBody?.get("card"))
    }

    @Test(expected = IllegalStateException::class)
    fun thePollerRefusesToStartWithoutAnEndpoint() {
        Robolectric.buildActivity(EditionPollerActivity::class.java).setup()
    }
}
