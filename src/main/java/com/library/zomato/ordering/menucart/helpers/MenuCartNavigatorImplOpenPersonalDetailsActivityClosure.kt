/*
 * Starts PersonalDetailsActivity for a result under the given request code, forwarding the
 * optional bundle as extras after storing the request code in it.
 */
package com.library.zomato.ordering.menucart.helpers

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity

class MenuCartNavigatorImplOpenPersonalDetailsActivityClosure(val bundle: Bundle?, val requestCode: Int) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val personalDetailsIntent =
            Intent(activity,
                PersonalDetailsActivity::class.java)
        // This writes into the caller's bundle, and it must happen before putExtras copies the
        // bundle's entries into the intent. A null bundle leaves the intent with no extras, but
        // the request code still reaches startActivityForResult.
        bundle?.putInt("requestcode", requestCode)
        bundle?.let { personalDetailsIntent.putExtras(it) }
        activity.startActivityForResult(
            personalDetailsIntent,
            requestCode
        )
    }
}
