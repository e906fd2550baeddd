/*
 * On each click, takes the owner's current collection deeplink, passes it through um.I2 and hands
 * the result to the owner's callback; if the callback is null, the click does nothing.
 */
package app.galvotro.viewmodels

import android.view.View
import app.delayclick.DelayedClickListener
import f.j.b.f.h.a.um

class CollectionClickListener(private val owner: CollectionItemViewModel) : DelayedClickListener.ClickCallback {
    override fun onClick(view: View?) {
        val k = owner.callback
        if (k != null) {
            val cr1 = owner.collection
            k.onDeeplink(um.I2(cr1?.deeplink))
        }
    }
}
