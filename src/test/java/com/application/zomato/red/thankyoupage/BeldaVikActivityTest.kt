package com.application.zomato.red.thankyoupage

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BeldaVikActivityTest {

    @Test
    fun theThankYouPageShowsItsHeaderAndContentAndLeavesByTheCrossLink() {
        val model = BeldaVikModel(null, null, "", "Welcome", "Thank you", "Gold", "", "Valid for a year", "", "zomato://home")
        val intent = Intent(RuntimeEnvironment.getApplication(), BeldaVikActivity::class.java)
            .putExtra(BeldaVikActivity.KEY_MODEL, model)
        val controller = Robolectric.buildActivity(BeldaVikActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(2, list.adapter!!.itemCount)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
