package com.zomato.library.edition

import android.app.Activity
import android.content.Intent
import com.zomato.library.edition.address.views.EditionAddressActivity
import com.zomato.library.edition.cardactivation.EditionCardActivationActivity
import com.zomato.library.edition.cardsettings.EditionCardSettingsActivity
import com.zomato.library.edition.cardsuccess.EditionCardSuccessActivity
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.library.edition.poller.EditionPollerType
import com.zomato.library.edition.status.views.EditionStatusActivity
import com.zomato.library.edition.transactions.EditionTransactionsActivity
import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.library.edition.waitlist.EditionWaitlistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun theStatusPagePollsTheEndpointItIsGiven() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditionStatusActivity::class.java)
            .putExtra("key_poller_endpoint", "edition/card_status")
            .putExtra("key_poller_type", EditionPollerType.STATUS)
            .putExtra("key_request_map", hashMapOf<String, Any?>())
        val activity = Robolectric.buildActivity(EditionStatusActivity::class.java, intent).setup().get()
        assertEquals("edition/card_status", activity.endpoint)
    }

    @Test
    fun theCardActivationPageHandsTheVerifiedResponseToCardSettings() {
        val activity = Robolectric.buildActivity(EditionCardActivationActivity::class.java).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("EditionCardActivation"))
        val response = """{"card_activated":false}"""
        val verification = Intent(activity, Activity::class.java)
        activity.startActivityForResult(verification, 9779)
        shadowOf(activity).receiveResult(
            verification, Activity.RESULT_OK,
            Intent().putExtra("OTP_VERIFIED_RESPONSE", response)
        )
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EditionCardSettingsActivity::class.java.name, next.component?.className)
        assertEquals(response, next.getStringExtra("OTP_VERIFIED_RESPONSE"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCardSettingsPageHostsItsFormWithTheVerifiedResponse() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditionCardSettingsActivity::class.java)
            .putExtra("OTP_VERIFIED_RESPONSE", """{"status":"failed","message":"expired"}""")
        val activity = Robolectric.buildActivity(EditionCardSettingsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("EditionCardSettings")
        assertEquals("""{"status":"failed","message":"expired"}""", fragment!!.requireArguments().getString("OTP_VERIFIED_RESPONSE"))
    }

    @Test
    fun theTransactionsPageAsksForTheTypeItIsGiven() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditionTransactionsActivity::class.java).putExtra("type", "cashback")
        val activity = Robolectric.buildActivity(EditionTransactionsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_edition_transactions) as EditionTransactionsFragment
        assertEquals("cashback", fragment.transactionsViewModel.requestModel.type)
    }
}
