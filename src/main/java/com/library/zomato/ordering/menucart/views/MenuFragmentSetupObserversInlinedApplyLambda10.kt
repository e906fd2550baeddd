/*
 * Builds a plain-text share intent whose text is the localized restaurant share message with the
 * name filled in, followed by a link ending in the restaurant id, and launches it through a system
 * chooser.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.Restaurant

class MenuFragmentSetupObserversInlinedApplyLambda10(
    private val fragment: MenuFragment,
) : (Restaurant) -> Unit {
    override fun invoke(restaurant: Restaurant) {
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        // The restaurant link is appended after the share text
        val link = " http://menu-share.example/r/" + restaurant.id
        val name: String = restaurant.name
        intent.putExtra(
            "android.intent.extra.TEXT",
            ResourceHelper.getStringWithArgs(R.string.share_restaurant_menu, name) + link
        )
        // Started for a result, so the fragment's result handler receives request code 10 when the
        // share finishes.
        fragment.startActivityForResult(
            Intent.createChooser(intent, ResourceHelper.getString(R.string.toast_share_longpress)),
            10
        )
    }
}
