/*
 * Menu page fragment that keeps MenuSeeAllFragment's behaviour but sends its own analytics events
 * and opens MenuGallery for images.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import com.application.zomato.newRestaurant.view.MenuGallery

class MenuFragment : MenuSeeAllFragment() {
    /**
     * Every action is logged under the "menus_page" category as a "button_tap".
     */
    override fun trackEvent(action: String?, label: String?) = AnalyticsTracker.trackEvent(action, "menus_page", label, "", "button_tap")

    override fun trackIndexedEvent(category: String?, index: Int) {
        AnalyticsTracker.trackEvent(AnalyticsEvent.builder().let {
            it.eventName = "menu_res"
            it.variable1 = category
            it.variable2 = "$restaurantId"

            // An index of -1 is sent as an empty string; otherwise the number is sent as text,
            // e.g. 3 becomes "3".
            it.variable3 = if (index == -1) "" else "$index"
            it
        }.build(), "")
    }

    override fun openMenuGallery(bundle: Bundle?) {
        val intent = Intent(context, MenuGallery::class.java)
        // Passes the caller's bundle on as the gallery's intent extras.
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }

}
