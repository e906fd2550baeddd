/*
 * Launches the scratch card detail activity and checks that the card view is sized in code to a
 * square whose side is four fifths of the device width.
 */
package com.library.zomato.ordering.referralScratchCard

import android.widget.FrameLayout
import com.library.zomato.ordering.R
import com.zomato.ui.android.utils.ViewUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReferralScratchCardDetailActivityTest {

    @Test
    fun theCardIsASquareOfFourFifthsOfTheScreenWidth() {
        val activity = Robolectric.buildActivity(ReferralScratchCardDetailActivity::class.java).setup().get()
        val card = activity.findViewById<FrameLayout>(R.id.scratchcardview)!!
        // Uses the same arithmetic as the layout: a screen 1080 wide gives 864.0, which is
        // truncated to 864.
        val side = (ViewUtils.getDeviceWidth() * 0.8f).toInt()
        assertEquals(side, card.layoutParams.width)
        assertEquals(side, card.layoutParams.height)
    }
}
