package com.library.zomato.zcardkit.views.activities

import android.view.View
import com.library.zomato.zcardkit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZomatoAddCardActivityTest {

    @Test
    fun onlyTheOtherNicknameAsksForAFreeTextName() {
        val activity = Robolectric.buildActivity(ZomatoAddCardActivity::class.java).setup().get()
        val nickname = activity.findViewById<View>(R.id.edit_text_other_nickname)!!

        activity.findViewById<View>(R.id.toggle_button_other)!!.performClick()
        assertEquals(View.VISIBLE, nickname.visibility)

        activity.findViewById<View>(R.id.toggle_button_personal)!!.performClick()
        assertEquals(View.GONE, nickname.visibility)
    }
}
