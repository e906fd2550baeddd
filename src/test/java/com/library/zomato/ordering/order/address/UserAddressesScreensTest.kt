package com.library.zomato.ordering.order.address

import android.content.Intent
import android.view.View
import app.cache.OrderRequestHub
import app.network.Callback
import app.order.core.common.location.addresses.UserAddressesFetcher
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.zomato.ui.lib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The address book that the "addresses" deep link opens. */
@RunWith(RobolectricTestRunner::class)
class UserAddressesScreensTest {

    private class HeldFetcher : UserAddressesFetcher {
        var userCallback: Callback<User>? = null
        override fun fetch(resId: Int?, serviceType: String?, callback: Callback<Pair<List<UserAddress>, Int>>) {}
        override fun fetchUser(callback: Callback<User>) {
            userCallback = callback
        }
    }

    @Test
    fun theAddressBookLoadsTheUserAndShowsTheNoDataViewWhenTheLoadFails() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(UserAddressesActivity::class.java, Intent(app, UserAddressesActivity::class.java))
        val fetcher = HeldFetcher()
        controller.get().userLoader = fetcher
        val activity = controller.setup().get()
        try {
            assertEquals(app.getString(R.string.my_addresses), activity.findViewById<ZTextView>(R.id.ntv_page_header)!!.text.toString())
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress_container)!!.visibility)

            fetcher.userCallback!!.onFailure(null)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_container)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.recycleView)!!.visibility)
            val noData = activity.findViewById<View>(R.id.orders_no_data_container)!!.visibility
            val empty = activity.findViewById<View>(R.id.empty_results_container)!!.visibility
            assertTrue(noData == View.VISIBLE || empty == View.VISIBLE)
        } finally {
            OrderRequestHub.listeners.remove(activity)
        }
    }
}
