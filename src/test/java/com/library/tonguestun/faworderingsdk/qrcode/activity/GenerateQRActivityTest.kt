/*
 * Starts the QR activity with an offline recharge page type in its intent. It then checks that the
 * type reaches the fragment tagged GenerateQRFragment and that the toolbar title is the offline
 * recharge string.
 */
package com.library.tonguestun.faworderingsdk.qrcode.activity

import android.content.Intent
import com.library.tonguestun.faworderingsdk.R
import com.zomato.ui.android.toolbar.ZToolBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GenerateQRActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theQrPageTitlesItselfByItsPageTypeAndHandsItToItsFragment() {
        // The page type is put as a Serializable under this key, and the same key reads it back
        // from the fragment's arguments below.
        val intent = Intent(app, GenerateQRActivity::class.java).putExtra("PAGE_TYPE_BUNDLE_KEY", PageType.OFFLINE_RECHARGE)
        val activity = Robolectric.buildActivity(GenerateQRActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("GenerateQRFragment")!!
        assertEquals(PageType.OFFLINE_RECHARGE, fragment.requireArguments().getSerializable("PAGE_TYPE_BUNDLE_KEY"))
        // The title is read from the support action bar's custom view, which must be a ZToolBar or
        // the cast fails the test.
        assertEquals(activity.getString(R.string.offline_recharge), (activity.supportActionBar!!.customView as ZToolBar).titleString)
    }
}
