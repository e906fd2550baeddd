/*
 * Forwards the click action of optional button data, or null when the data is null, to um.p3 along
 * with the captured activity.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.ui.lib.data.button.ButtonData
import f.j.b.f.h.a.um
import androidx.fragment.app.FragmentActivity

class SnippetInteractionProviderHandleClickActionEventClosure1x6(private val activity: FragmentActivity) : (ButtonData?) -> Unit {
    override fun invoke(data: ButtonData?) {
        // Static helper called in its default-argument form (mask 12)
        um.p3(data?.clickAction, activity, null, null, 12)
    }
}
