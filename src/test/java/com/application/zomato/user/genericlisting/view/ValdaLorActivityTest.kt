package com.application.zomato.user.genericlisting.view

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValdaLorActivityTest {

    @Test
    fun theListingHandsItsUrlAndParamsToItsFragment() {
        val intent = ValdaLorActivity.createIntent(RuntimeEnvironment.getApplication(), "user/list", "pb=1", "Followers", null)
        val activity = Robolectric.buildActivity(ValdaLorActivity::class.java, intent).setup().get()
        val args = activity.supportFragmentManager.findFragmentByTag("IdProofFragment")!!.requireArguments()
        assertEquals("user/list", args.getString("GENERIC_URL"))
        assertEquals("pb=1", args.getString("GENERIC_POST_BACK_PARAMS"))
    }
}
