package com.library.zomato.ordering.gifting

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gifting link's page and the "order for someone" contacts page that gifting opens as a sheet. */
@RunWith(RobolectricTestRunner::class)
class GiftingScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theGiftingLinkHandsItsParamsToTheGiftingPage() {
        val params = GiftingContextualParamsData("c1", "a1", "m1", "Happy birthday")
        val intent = Intent(app, GiftFSEActivity::class.java)
            .putExtras(Bundle().apply { putSerializable("gifting_params", params); putString("res_id", "42") })
        val activity = Robolectric.buildActivity(GiftFSEActivity::class.java, intent).setup().get()
        val args = activity.supportFragmentManager.findFragmentByTag("GiftingFragment")!!.requireArguments()
        assertEquals(params, args.getSerializable("gifting_params"))
        assertEquals("42", args.getString("res_id"))
    }

    @Test
    fun theContactsPageOpensAsASheetThatClosesOnATapAboveIt() {
        val intent = ObriRaActivity.newIntent(app, null, 0, ObriRaActivity.Source.O2_GIFT.toString(),
            ObriRaActivity.PresentationStyle.BOTTOMSHEET.style)
        val activity = Robolectric.buildActivity(ObriRaActivity::class.java, intent).setup().get()
        val args = activity.supportFragmentManager.findFragmentByTag("ObriRaFragment")!!.requireArguments()
        assertEquals("O2_GIFT", args.getString("source"))
        assertEquals("bottomsheet", args.getString("presentation_style"))
        val container = activity.findViewById<View>(R.id.fragment_container)!!
        assertTrue((container.layoutParams as CoordinatorLayout.LayoutParams).behavior is BottomSheetBehavior)

        activity.findViewById<View>(R.id.root)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theContactsLinkOpensFullScreenForItsRestaurant() {
        val intent = ObriRaActivity.createIntent(app, "t1", 7, ObriRaActivity.Source.DEEPLINK.toString(), "fullscreen")
        val activity = Robolectric.buildActivity(ObriRaActivity::class.java, intent).setup().get()
        val args = activity.supportFragmentManager.findFragmentByTag("ObriRaFragment")!!.requireArguments()
        assertEquals("t1", args.getString("tab_id"))
        assertEquals(7, args.getInt("res_id"))
        val container = activity.findViewById<View>(R.id.fragment_container)!!
        assertEquals(null, (container.layoutParams as CoordinatorLayout.LayoutParams).behavior)
    }
}
