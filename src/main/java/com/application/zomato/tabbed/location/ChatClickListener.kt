/*
 * Opens chat through MinoZaLauncher when tapped, passing the chat type saved in Prefs, or
 * "delivery" when none is saved.
 */
package com.application.zomato.tabbed.location

import android.view.View
import app.utils.Prefs
import app.minoza.MinoZaLauncher

class ChatClickListener(private val consumerLocationFragment: ConsumerLocationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        MinoZaLauncher.launch(consumerLocationFragment.context, Prefs.getString("last_chat_type", "delivery"),
            "","","")
    }
}
