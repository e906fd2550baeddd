/*
 * Turns a restaurant's menu pages into a photo gallery and links out to the ordering menu and a
 * gold flow. showNoData loads the menu in the background. It either shows a no-data state or
 * flattens the menu into index-aligned URL and title arrays before calling populateGallery. Back
 * navigation returns to HomeActivity. onOpenMenu passes resId and the two extra ids into the
 * ordering menu under the keys this class names.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.restaurant.call.MenuTask
import app.restaurant.gallery.BasePhotoGalleryActivity
import com.application.zomato.R
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.restaurantkit.newRestaurant.data.Menu
import com.zomato.restaurantkit.newRestaurant.data.RedData
import androidx.core.app.TaskStackBuilder

class MenuGallery : BasePhotoGalleryActivity() {

    companion object {
        const val defaultIndex = 0
    }

    override fun showNoData() {
        // Running on the shared thread-pool executor lets this load run alongside other AsyncTasks
        // instead of queuing on the serial executor.
        object : MenuTask(this, resId) {
            override fun onMenuLoaded(menu: Menu?) {
                // A null menu and an empty menu list both end here: the progress and pager
                // containers are hidden and the no-data container is shown.
                if (menu?.menus.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.progress_container).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.view_pager_container).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.no_data_container).visibility = View.VISIBLE
                } else {
                    menu?.menus?.let { menuTypes ->
                        val photoUrls: MutableList<String> = mutableListOf()
                        val photoTitles: MutableList<String> = mutableListOf()
                        // Each page adds its URL and its type's label, which keeps the two arrays
                        // index-aligned. For example, types Lunch with 2 pages and Bar with 1 give
                        // urls [l1, l2, b1] and titles [Lunch, Lunch, Bar].
                        for (restaurantMenuType in menuTypes) {
                            for (restaurantMenu in restaurantMenuType.menus) {
                                photoUrls.add(restaurantMenu.url)
                                photoTitles.add(restaurantMenuType.label)
                            }
                        }

                        // Both arrays replace the gallery's fields before populateGallery is
                        // called, so it sees the new menu pages.
                        this@MenuGallery.photoUrls = photoUrls.toTypedArray()
                        this@MenuGallery.photoTitles = photoTitles.toTypedArray()

                        populateGallery()
                    }
                }
            }

            override fun onLoadStart(pid: Int) {
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun handleBackNavigation() {
        val upIntent = Intent(applicationContext, HomeActivity::class.java)
        // When shouldUpRecreateTask says the up target must be rebuilt in a new task, HomeActivity
        // is started fresh together with its parent stack.
        if (shouldUpRecreateTask(upIntent)
        ) {
            val builder = TaskStackBuilder.create(this)
            builder.addNextIntentWithParentStack(upIntent)
            builder.startActivities()
        } else {
            // Otherwise an existing HomeActivity in this task is brought forward with the
            // activities above it cleared, and this gallery finishes.
            upIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            startActivity(upIntent)
            finish()
        }
    }

    /**
     * onOpenMenu puts primaryExtraId and secondaryExtraId into its bundle under these same two
     * keys.
     */
    override fun getPrimaryExtraKey(): String {
        return "subzone_id"
    }

    override fun getSecondaryExtraKey(): String {
        return "vendor_id"
    }

    override fun onOpenMenu() {
        val resId = resId
        // A resId of 0 means no restaurant, so neither the O2Menu event is sent nor the menu
        // opened. The local copy makes the check and every later use read one value.
        if (resId != 0) {
            val eventBuilder = AnalyticsEvent.builder()
            eventBuilder.eventName = "O2Menu"
            eventBuilder.variable1 = resId.toString()
            val analyticsEvent = eventBuilder.build()
            AnalyticsTracker.trackEvent(analyticsEvent, "")

            val bundle = Bundle()
            bundle.putString("Source", "RestaurantPage")
            bundle.putInt("res_id", resId)
            bundle.putInt("subzone_id", primaryExtraId)
            bundle.putInt("vendor_id", secondaryExtraId)
            bundle.putString("Flow", "RestaurantMenu")
            OrderSDK.openMenu(resId, this, bundle, null, "Consumer_Res_Menu_Page")
        }
    }

    override fun openRedMenu(redData: RedData?) {
        // A null redData returns without starting GoldUnlockActivity.
        redData ?: return
        GoldUnlockActivity.startWithRedData(this, redData, null)
    }
}
