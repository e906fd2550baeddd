/*
 * Adapts a nullable View.OnClickListener into a DelayedClickListener callback; a null listener
 * ignores clicks.
 */
package com.zomato.ui.android.buttons

import android.view.View
import app.delayclick.DelayedClickListener

class ClickListenerWrapper(val listener: View.OnClickListener?) : DelayedClickListener.ClickCallback {

    override fun onClick(view: View?) {
        listener?.onClick(view)
    }

}
