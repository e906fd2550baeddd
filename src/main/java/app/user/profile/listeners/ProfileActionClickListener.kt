/*
 * Any click on the bound view shares the profile via ProfileFragment.shareProfile with the held
 * fragment.
 */
package app.user.profile.listeners

import android.view.View
import com.application.zomato.user.profile.views.ProfileFragment

class ProfileActionClickListener(private val fragment: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ProfileFragment.shareProfile(fragment)
    }
}
