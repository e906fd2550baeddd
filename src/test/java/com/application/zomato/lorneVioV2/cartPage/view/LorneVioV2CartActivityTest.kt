package com.application.zomato.lorneVioV2.cartPage.view

import android.content.Intent
import com.application.zomato.lorneVioV2.cartPage.data.LorneVioV2InitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LorneVioV2CartActivityTest {

    @Test
    fun theCartHandsTheDeepLinksModelToItsFragment() {
        val model = LorneVioV2InitModel(hashMapOf("res_id" to "5", "search_id" to "s1"))
        val intent = Intent(RuntimeEnvironment.getApplication(), LorneVioV2CartActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("init_data", model)
        val activity = Robolectric.buildActivity(LorneVioV2CartActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ZomatoPayV2CartFragment")!!
        assertEquals(model, fragment.requireArguments().getSerializable("init_data"))
    }
}
