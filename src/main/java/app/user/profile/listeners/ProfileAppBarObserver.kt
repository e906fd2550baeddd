/*
 * Reacts when an observed Boolean turns false. It re-enables app bar scrolling by giving the
 * profile app bar a fresh AppBarLayout.Behavior when its parent is a CoordinatorLayout. On the
 * first load it also stops the pull-to-refresh audio and clears the fragment's first-load flag.
 */
package app.user.profile.listeners

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.user.profile.views.ProfileFragment
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

class ProfileAppBarObserver<T>(val fragment: ProfileFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Null and true are ignored, and a non-null non-Boolean value throws ClassCastException.
        if (t != null && !(t as Boolean)) {
            val binding = fragment.binding
            val appBar = binding?.root?.findViewById<AppBarLayout>(R.id.appbar_profile)
            val parent = appBar?.getParent()

            if (parent is CoordinatorLayout) {
                val coptls: CoordinatorLayout.LayoutParams? = appBar?.getLayoutParams() as? CoordinatorLayout.LayoutParams
                if (coptls != null) {
                    coptls.behavior = AppBarLayout.Behavior() // turn on scroll
                }
            }

            if (fragment.isFirstLoad) {
                fragment.pullToRefreshHelper.stopAudio()
                fragment.isFirstLoad = false
            }
        }
    }
}
