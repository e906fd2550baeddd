/*
 * Hides the soft keyboard and clears the focused view on the first scroll of a list, then removes
 * itself.
 */
package com.application.zomato.red.planpage.view

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.utils.KeyboardHelper

class ScrollKeyboardDismisser : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        (recyclerView.context as? Activity)?.let { activity ->
            KeyboardHelper.hideKeyboard(activity)
            activity.currentFocus?.clearFocus()
        }

        // Removing itself here makes it act only once.
        recyclerView.removeOnScrollListener(this)
    }
}
