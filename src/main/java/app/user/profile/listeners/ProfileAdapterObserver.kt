/*
 * Pushes each non-null ProfileHeaderData into the fragment's pager adapter and asks it to redraw.
 * A null value or a missing adapter leaves the pager unchanged.
 */
package app.user.profile.listeners

import androidx.lifecycle.Observer
import app.user.profile.data.ProfileHeaderData
import com.application.zomato.user.profile.views.ProfileFragment

class ProfileAdapterObserver<T>(val fragment: ProfileFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as ProfileHeaderData?

        if (data != null) {
            val pagerAdapter = fragment.pagerAdapter
            pagerAdapter?.headerData = data
            pagerAdapter?.notifyDataSetChanged()
        }
    }
}
